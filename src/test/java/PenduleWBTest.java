/*
 * Builds and shows a PenduleWB on the event thread, then checks that its pendulum steps by itself.
 * It moves the slider and expects the label and alpha to follow, then stops the pendulum and
 * clicks Init to check that everything is reset.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class PenduleWBTest {

	@Test
	public void sliderSetsTheFrictionAndInitRestartsThePendulum() throws Exception {
		// The one-element array lets the lambda store the window it builds.
		PenduleWB[] window = new PenduleWB[1];
		// As main does it: build the window, then show it.
		EventQueue.invokeAndWait(() -> {
			window[0] = new PenduleWB();
			SwingUtilities.getWindowAncestor(window[0].slider).setVisible(true);
		});
		JPanelPendule pendule = window[0].pnlPendule;
		try {
			Thread.sleep(1000);
			assertTrue("the pendulum steps on its own", pendule.i > 50);

			// The expected values imply a friction of (value − 50) / 100, which gives 0.3 at 80
			// and 0.0 at 50.
			EventQueue.invokeAndWait(() -> window[0].slider.setValue(80));
			assertEquals("Frottements: 0.3", window[0].lblNewLabel.getText());
			assertEquals(0.3, pendule.alpha, 0);

			pendule.stop();
			// Stopping and waiting keeps the stepping thread from changing theta or i between the
			// Init click and the assertions.
			Thread.sleep(100);
			EventQueue.invokeAndWait(() -> {
				init(pendule.getParent()).doClick();
				assertEquals(50, window[0].slider.getValue());
				assertEquals("Frottements: 0.0", window[0].lblNewLabel.getText());
				assertEquals(0, pendule.alpha, 0);
				assertEquals(pendule.theta0, pendule.theta, 0);
				assertEquals(pendule.dtheta_dt0, pendule.dtheta_dt, 0);
				assertEquals(0, pendule.i);
			});
		} finally {
			// Stopping and disposing in finally ensures a failed assertion leaves no running
			// thread or open window.
			pendule.stop();
			SwingUtilities.getWindowAncestor(window[0].slider).dispose();
		}
	}

	/**
	 * Finds the Init button among the pendulum's siblings by its text.
	 */
	private static JButton init(Container pane) {
		for (Component component : pane.getComponents()) {
			if (component instanceof JButton && "Init".equals(((JButton) component).getText())) {
				return (JButton) component;
			}
		}
		throw new AssertionError("no Init button");
	}
}
