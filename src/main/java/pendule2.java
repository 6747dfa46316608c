/*
 * Animates a damped pendulum applet with fixed friction alpha = 0.5, drawing into an offscreen 400
 * by 320 image that is copied to the screen on each paint. A background thread repaints about
 * every 20 ms. Each paint advances the angle and angular speed by one fourth-order Runge-Kutta
 * step of size h. The angle is measured from the horizontal with down as positive, so theta = 0 at
 * rest starts the mass level, to the right of the pivot.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

public class pendule2 extends Applet implements Runnable {

  //Context objects
  Image image;
  Graphics graphics;

  //Threads
  Thread runner = null;

  //Coordonnees objets
  double alpha=0.5;
  double theta = 0, dtheta_dt = 0.0;
  /**
   * Columns 0 and 2 hold speed increments and columns 1 and 3 angle increments, in stage order
   * over the two rows.
   */
  double[][] k = new double[2][4];
  double g = 9.81;
  double l = 1;
  double h = 0.01;
  double x0, y0, x1, y1, le;		//length with scale factor
  int r = 10;                        //mass 1 marker size

  public void init() {
    image = createImage(400, 320);
    graphics= image.getGraphics();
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
      try { Thread.sleep(20); } catch(InterruptedException e) {}
    } // while
  } // run

  public double F(double theta,double dtheta_dt,double g, double l){
	    // With down as positive, gravity contributes +(g/l)cos(theta). At the start this is 9.81,
	    // so the first speed increment k[0][0] is 0.01 * 9.81 = 0.0981.
	    return (g/l)*Math.cos(theta)-alpha*dtheta_dt;
	  }

  public void paint(Graphics gc) {
    x0 = 200; y0 = 50;				//position of a fixed support
    le= 190;
    graphics.setColor(Color.white);
    graphics.fillRect(0,0,400,320);

    // d^2(theta)/dt^2=(g/l)*cos(theta)-alpha*dtheta_dt
    k[0][0]=h*F(theta,dtheta_dt,g,l);
    k[0][1]=h*dtheta_dt;
    // The speed argument also takes the stage estimate, so the damping term uses each stage's own
    // speed.
    k[0][2]=h*F(theta+k[0][1]/2,dtheta_dt+k[0][0]/2,g,l);
    k[0][3]=h*(dtheta_dt+k[0][0]/2);
    k[1][0]=h*F(theta+k[0][3]/2,dtheta_dt+k[0][2]/2,g,l);
    k[1][1]=h*(dtheta_dt+k[0][2]/2);
    k[1][2]=h*F(theta+k[1][1],dtheta_dt+k[1][0],g,l);
    k[1][3]=h*(dtheta_dt+k[1][0]);

    theta=theta+(k[0][1]+2*(k[0][3]+k[1][1])+k[1][3])/6;
    dtheta_dt=dtheta_dt+(k[0][0]+2*(k[0][2]+k[1][0])+k[1][2])/6;
    
    //  position of the mass

    x1 = x0 + le*Math.cos(theta);
    // Adding sin(theta) sends positive angles downward on screen, matching the sign used in F.
    y1 = y0  + le*Math.sin(theta);

    graphics.setColor(Color.black);
    graphics.drawLine((int)x0,(int)y0,(int)x1,(int)y1);
    graphics.setColor(Color.blue);


    graphics.drawOval((int)(x1-r/2),(int)(y1-r/2),r,r);
    graphics.fillOval((int)(x1-r/2),(int)(y1-r/2),r,r);

    gc.drawImage(image,0, 0, this);
  }

}
