/*
 * Paints a Clock2 into a 150 by 150 image and checks the minute hand's direction. It looks for
 * black pixels 50 pixels from the centre at the expected angle, and expects none on the opposite
 * side.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.time.LocalTime;

import org.junit.Test;

public class Clock2Test {

	/** Whether any pixel around the point at this radius and fraction of a turn is black. */
	private static boolean blackNear(BufferedImage image, double turns, int radius) {
		// This is the same mapping as drawHand, with the centre at 75, 75.
		int x = (int) (75 + radius * Math.sin(2 * Math.PI * turns));
		int y = (int) (75 - radius * Math.cos(2 * Math.PI * turns));
		for (int dx = -1; dx <= 1; dx++) {
			for (int dy = -1; dy <= 1; dy++) {
				if (image.getRGB(x + dx, y + dy) == Color.BLACK.getRGB()) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void theMinuteHandPointsAtTheCurrentMinute() throws Exception {
		// The red second hand would hide the minute hand where the two meet.
		while (Math.abs(LocalTime.now().getSecond() - LocalTime.now().getMinute()) < 3) {
			Thread.sleep(500);
		}
		Clock2 clock = new Clock2();
		clock.setSize(150, 150);
		BufferedImage image = new BufferedImage(150, 150, BufferedImage.TYPE_INT_RGB);
		LocalTime before = LocalTime.now();
		clock.paint(image.getGraphics());
		// For example, 12:15:30 gives (15 + 0.5) / 60 ≈ 0.258 of a turn.
		double minute = (before.getMinute() + before.getSecond() / 60.0) / 60;

		// Only the minute and second hands reach 50 pixels from the centre.
		assertTrue(blackNear(image, minute, 50));
		assertFalse(blackNear(image, minute + 0.5, 50));
	}
}
