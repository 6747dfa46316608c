/*
 * Runs a damped pendulum applet with a scrollbar that sets friction, a label that shows it, and an
 * Init button that restores the start state. A background thread repaints about every 5 ms. Each
 * paint takes one Runge-Kutta-Nyström step of size h and draws the rod and mass into an offscreen
 * image, which is copied 50 pixels down to leave room for the controls. The angle is measured from
 * straight down, so theta0 = pi is upright and the small starting speed tips the mass off it.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

public class pendule1bis extends Applet implements Runnable, AdjustmentListener, ActionListener {
	private static final long serialVersionUID = 1L;

	//Threads
	Thread runner = null;

	//Coordonnees objets
	double theta0 = Math.PI; // Condition initiale
	double theta = theta0, dtheta_dt0 = 0.001, dtheta_dt = dtheta_dt0; 
	double k1, k2, k3, k4;
	double g = 9.81;
	double l = 1;
	double h = 0.01;
	double x0, y0, x1, y1, le;		//length with scale factor
	int r = 20;                        //mass 1 marker size

	int sliderValue=0;

	Dimension dim;
	double alpha=0.15;
	Scrollbar slider;
	Graphics bufferGraphics;
	Image image;
	Label label;
	Button b1; 
	public void init() {
		dim = getSize();
		// The buffer is 50 pixels shorter than the applet because paint draws it at y = 50.
		dim.setSize(dim.width,dim.height-50);
		// The arguments are value 0, visible amount 60 and range 0 to 200. AWT caps the value at
		// maximum minus visible, so the scrollbar yields 0 to 140 and alpha runs from -1.0 to 0.4.
		slider = new Scrollbar(Scrollbar.HORIZONTAL,0,60,0,200);
		add(slider);
		slider.addAdjustmentListener(this);
		slider.setValue(100);
		// A value of 100 maps to alpha 0. Lower values make alpha negative, so the damping term
		// adds speed.
		alpha=0.01*(slider.getValue()-100);

		image = createImage(dim.width, dim.height);
		bufferGraphics= image.getGraphics();
		label = new Label(" Frottements: "+alpha);
		add(label);
		b1 = new Button("Init");
		add(b1);
		b1.addActionListener(this);
		// Last: on the event thread this can paint the applet at once, and paint needs dim and image.
		setBackground(Color.lightGray);
	}

	public void start() {
		if(runner == null) {
			runner = new Thread(this);
			runner.start();
		} // if
	} // start

	public void stop() {
		if(runner != null && runner.isAlive())
			runner.stop();
		runner = null;
	} // stop

	public void run() {
		while(runner != null) {
			repaint();
			try { Thread.sleep(5); } catch(InterruptedException e) {}
		} // while
	} // run
	
	
	public double F(double theta) {
		// Alpha is recomputed from the scrollbar on every call, so the slider position decides the
		// damping.
		alpha=0.01*(slider.getValue()-100);
		return -1*(g/l)*Math.sin(theta)-alpha*dtheta_dt;
	}

	public void paint(Graphics gc) {
		x0 = dim.width/2; y0 = dim.height/2;				//position of a fixed support
		le= 190;
		bufferGraphics.setColor(Color.white);
		bufferGraphics.fillRect(0,0,dim.width,dim.height);

		// d^2(theta)/dt^2=-1*(g/l)*sin(theta)-alpha*dtheta_dt
		k1 = F(theta);
		k2 = F(theta + dtheta_dt * h / 2);
		k3 = F(theta + dtheta_dt * h / 2 + (k1 * h*h) / 4);
		k4 = F(theta + dtheta_dt * h + (k2 * h*h)/2);
		// The angle takes h*omega + h²(k1+k2+k3)/6, while the speed uses weights 1, 2, 2, 1.
		// Damping in all four stages uses the field speed.
		theta = theta + h * dtheta_dt + h*h*(k1 + k2 + k3)/6;
		dtheta_dt = dtheta_dt + h * (k1 + 2 * k2 + 2 * k3 + k4) / 6;
		
		
		
		//  position of the mass

		x1 = x0 + le*Math.sin(theta);
		y1 = y0 + le*Math.cos(theta);

		bufferGraphics.setColor(Color.black);
		bufferGraphics.drawLine((int)x0,(int)y0,(int)x1,(int)y1);
		bufferGraphics.setColor(Color.blue);
		bufferGraphics.drawOval((int)(x1-r/2),(int)(y1-r/2),r,r);
		bufferGraphics.fillOval((int)(x1-r/2),(int)(y1-r/2),r,r);

		gc.drawImage(image,0, 50, this);
	}

	/**
	 * Skipping the default background clear is harmless here, since the whole buffer is repainted
	 * each frame.
	 */
	public void update(Graphics g) {
		paint(g);
	} // update

	public void adjustmentValueChanged(AdjustmentEvent e) {
		alpha =  0.01*(slider.getValue()-100);
		label.setText(" Frottements: "+alpha);
	}
	public void actionPerformed(ActionEvent ev) {
		if(ev.getSource() == b1) {
			theta = theta0; 
			// A programmatic setValue fires no adjustment event, so alpha and the label are reset
			// by hand below.
			slider.setValue(100);
			alpha=0;
			dtheta_dt = dtheta_dt0;
			label.setText(" Frottements: "+alpha);
		}
	}
}
