import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

/**
 * Draws a pendulum and advances it by one integration step each time it is painted. Its own thread
 * requests a repaint about every 5 ms.
 */
public class JPanelPendule extends JPanel implements Runnable 
{
	private static final long serialVersionUID = 1L;
	// Threads
	Thread thread = null;	
	// Coordonnees des objets
	double theta0 = Math.PI; // Condition initiale
	double theta = theta0, dtheta_dt0 = 0.001, dtheta_dt = dtheta_dt0; 
	double alpha = 0;
	double k1, k2, k3, k4;
	double g = 9.81;
	double l = 1;
	double h = 0.01;
	double x0 = 200, y0 = 200, x1, y1, le = 150;
	int r = 20;
	int i = 0;
	/** Cette methode permet d'initialiser le panel
	 * 
	 */
	public void init2(){
		i=0;
		theta = theta0;
		dtheta_dt = dtheta_dt0;
		alpha = 0;
	}

	/** Cette methode permet de definir alpha a partir d'un double
	 * 
	 * @param friction
	 */
	public void setAlpha(Double friction){
		alpha = friction;
	}
	/** Cette methode permet de renvoyer F(theta), l'acceleration angulaire
	 * avec le terme de frottement
	 * 
	 * 
	 * @param theta
	 */
	public double F(double theta)
	{
		// Reads the field dtheta_dt, so friction uses the start-of-step velocity in all four
		// stages. Positive alpha damps the swing and negative alpha feeds energy in.
		return (-1)*(g / l) * Math.sin(theta) - alpha *dtheta_dt;
	}
	/** Cette methode permet de tracer la structure 
	 * 
	 * 
	 * @param g
	 */

	private void drawStructure(Graphics g)
	{	
		g.clearRect(0, 0, 400, 400);
		g.drawRect(0, 0, 400 - 1, 400 - 1);
	}

	public void paint(Graphics g) {
		drawStructure(g);
		// d^2(theta)/dt^2=-1*(g/l)*sin(theta)-alpha*dtheta_dt
		k1 = F(theta);
		k2 = F(theta + dtheta_dt * h / 2);
		k3 = F(theta + dtheta_dt * h / 2 + (k1 * h*h) / 4);
		k4 = F(theta + dtheta_dt * h + (k2 * h*h)/2);
		// Must run before the velocity update because it needs the start-of-step velocity. k4
		// enters only the velocity update.
		theta = theta + h * dtheta_dt + h*h*(k1 + k2 + k3)/6;
		dtheta_dt = dtheta_dt + h * (k1 + 2 * k2 + 2 * k3 + k4) / 6;
		// position x1 et y1 de la masse
		x1 = x0 + le * Math.sin(theta);
		// theta = 0 puts the mass straight below the pivot, since screen y grows downward. theta0
		// = PI starts it upright.
		y1 = y0  + le * Math.cos(theta);


		// Tracer de la barre
		g.setColor(Color.BLACK);
		g.drawLine((int) x0, (int) y0, (int) x1, (int) y1);
		// Tracer de la masse
		g.setColor(Color.blue);
		g.drawOval((int) (x1 - r / 2), (int) (y1 - r / 2), r, r);
		g.fillOval((int) (x1 - r / 2), (int) (y1 - r / 2), r, r);

		// Counts paints, so it equals the steps taken since init2.
		i++;
		g.drawString("i: "+i,10,20);
	}
	/** Cette methode permet de lancer le thread
	 * 
	 * 
	 * 
	 */
	public void start() 
	{
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}		
	} // start
	

	/** Cette methode permet de stopper le thread
	 * 
	 * 
	 * 
	 */
	public void stop() 
	{
		thread = null;
	} // stop
	public void run() 
	{
		while(thread != null) 
		{
			try { Thread.sleep(5); } catch(InterruptedException e) {}
			repaint();
		}
		thread = null;
	}
	public void update(Graphics g) 
	{
		paint(g);
	} // update


}
