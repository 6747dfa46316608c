/*
 * Paints a 140-pixel white clock face centred on (xc, yc), then three hands whose angles come from
 * LocalTime.now() read once per paint. start launches one thread whose run loop sleeps about a
 * second and calls repaint, so each new paint redraws the hands for the new time. drawHand and the
 * test both use the same sine and cosine mapping from a fraction of a turn to a point.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.time.LocalTime;

import javax.swing.JPanel;

/**
 * Draws a round clock face whose hands show the current local time. Its own thread requests a
 * repaint about every second.
 */
public class Clock2 extends JPanel implements Runnable 
{
	private static final long serialVersionUID = 1L;
	// Threads
	Thread thread = null;
	// Centre du cadran (le panel fait 150 x 150)
	int xc = 75, yc = 75;

	/** Cette methode permet de tracer une aiguille
	 * 
	 * @param g
	 * @param turns la fraction de tour depuis midi
	 * @param length la longueur de l'aiguille
	 */
	private void drawHand(Graphics g, double turns, int length)
	{
		// Screen y grows downward, so 12 o'clock is at yc - length.
		g.drawLine(xc, yc, (int) (xc + length * Math.sin(2 * Math.PI * turns)),
				(int) (yc - length * Math.cos(2 * Math.PI * turns)));
	}

	public void paint(Graphics g) {
		super.paint(g);
		LocalTime now = LocalTime.now();
		// Tracer du cadran
		g.setColor(Color.white);
		g.fillOval(xc - 70, yc - 70, 140, 140);
		g.setColor(Color.BLACK);
		g.drawOval(xc - 70, yc - 70, 140, 140);
		// Tracer des aiguilles: heures, minutes, secondes
		drawHand(g, (now.getHour() % 12 + now.getMinute() / 60.0) / 12, 40);
		drawHand(g, (now.getMinute() + now.getSecond() / 60.0) / 60, 60);
		g.setColor(Color.red);
		drawHand(g, now.getSecond() / 60.0, 65);
	}
	/** Cette methode permet de lancer le thread
	 * 
	 */
	public void start() 
	{
		// The null check keeps repeated calls from starting a second repaint thread.
		if (thread == null) {
			thread = new Thread(this);
			thread.start();
		}		
	} // start

	public void run() 
	{
		while(thread != null) 
		{
			// An interruption is swallowed, so the loop goes on until thread is null.
			try { Thread.sleep(1000); } catch(InterruptedException e) {}
			repaint();
		}
	}
}
