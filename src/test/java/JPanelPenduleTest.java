/*
 * Runs JPanelPendule for 1000 paints at three frictions. It compares the energy dθ²/2 − (g/l)·cos
 * θ with its starting value, expecting it to hold within 1e-4 at 0, fall by more than 1 at 0.3,
 * and rise by more than 1 at −0.3.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class JPanelPenduleTest {

	private static double energy(JPanelPendule pendule) {
		return pendule.dtheta_dt * pendule.dtheta_dt / 2 - pendule.g / pendule.l * Math.cos(pendule.theta);
	}

	/** Paints the pendulum as its window does, one step a paint, and returns its energy. */
	private static double energyAfterSteps(double friction) {
		JPanelPendule pendule = new JPanelPendule();
		pendule.setAlpha(friction);
		Graphics g = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB).getGraphics();
		for (int step = 0; step < 1000; step++) {
			pendule.paint(g);
		}
		// Each paint is expected to advance the step counter i by exactly one.
		assertEquals(1000, pendule.i);
		return energy(pendule);
	}

	@Test
	public void frictionDecidesWhetherTheEnergyStaysFallsOrRises() {
		double start = energy(new JPanelPendule());
		assertEquals(start, energyAfterSteps(0), 1e-4);
		assertTrue(energyAfterSteps(0.3) < start - 1);
		assertTrue(energyAfterSteps(-0.3) > start + 1);
	}
}
