/*
 * Tests three pendulum applets by hosting each in a Frame, calling init and then calling paint
 * many times on an off-screen image, so each paint acts as one simulation step. The assertions
 * read the applets' fields afterwards: the pendule1 energy stays constant, pendule2 settles, and
 * for pendule1bis the scrollbar sets the friction while the Init button resets the state.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

/** Each applet is made displayable in a Frame, as its host does, before its init. */
public class AppletsTest {

	private static <T extends Applet> T hosted(T applet, int width, int height) {
		applet.setSize(width, height);
		// addNotify on the Frame creates the native peers, which makes the applet displayable
		// before init adds its components.
		new Frame().add(applet);
		applet.getParent().addNotify();
		return applet;
	}

	private static Graphics screen() {
		return new BufferedImage(400, 450, BufferedImage.TYPE_INT_RGB).getGraphics();
	}

	private static double energy(pendule1 applet) {
		// Uses sin θ for the potential term, matching pendule2's rest angle of π/2.
		return applet.dtheta_dt * applet.dtheta_dt / 2 + applet.g / applet.l * Math.sin(applet.theta);
	}

	@Test
	public void pendule1KeepsItsEnergyWithoutFriction() {
		pendule1 applet = hosted(new pendule1(), 400, 320);
		applet.init();
		double start = energy(applet);
		Graphics screen = screen();
		for (int step = 0; step < 2000; step++) {
			applet.paint(screen);
		}
		double end = energy(applet);
		assertEquals(start, end, 1e-4);
		// A pendulum that stayed at π would also keep its energy, so the test asserts that theta
		// has moved.
		assertTrue("it swings", applet.theta != Math.PI);
	}

	@Test
	public void pendule2ComesToRestBelowItsPivot() {
		pendule2 applet = hosted(new pendule2(), 400, 320);
		applet.init();
		Graphics screen = screen();
		for (int step = 0; step < 5000; step++) {
			applet.paint(screen);
		}
		assertEquals(Math.PI / 2, applet.theta, 1e-3);
		assertEquals(0, applet.dtheta_dt, 1e-3);
	}

	@Test
	public void pendule1bisScrollbarSetsTheFrictionAndInitRestarts() throws Exception {
		pendule1bis applet = hosted(new pendule1bis(), 400, 450);
		// IcedTea-Web runs init on the event thread.
		EventQueue.invokeAndWait(applet::init);
		assertTrue(applet.getComponent(0) instanceof Scrollbar);
		assertTrue(applet.getComponent(1) instanceof Label);
		assertTrue(applet.getComponent(2) instanceof Button);

		applet.paint(screen());
		applet.slider.setValue(130);
		// An AWT Scrollbar's setValue does not notify listeners, so the event is dispatched by
		// hand. The expected labels imply a friction of (value − 100) / 100, which gives 0.3 at
		// 130 and 0.0 at 100.
		applet.slider.dispatchEvent(new AdjustmentEvent(applet.slider,
				AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, 130));
		assertEquals(" Frottements: 0.3", applet.label.getText());
		applet.dtheta_dt = 2;
		// With friction 0.3 and dtheta_dt 2, F(0) is expected to be −0.3 × 2 = −0.6.
		assertEquals(-0.6, applet.F(0), 1e-12);

		applet.b1.dispatchEvent(new ActionEvent(applet.b1, ActionEvent.ACTION_PERFORMED, "Init"));
		assertEquals(applet.theta0, applet.theta, 0);
		assertEquals(applet.dtheta_dt0, applet.dtheta_dt, 0);
		assertEquals(100, applet.slider.getValue());
		assertEquals(" Frottements: 0.0", applet.label.getText());
	}
}
