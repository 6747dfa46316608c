import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class RungeKuttaTest {

	@Test
	public void mainPrintsEulerRungeKuttaAndTheExactValue() {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			RungeKutta.main(new String[0]);
		} finally {
			// Restoring the stream in finally keeps later output on the console even if main
			// throws.
			System.setOut(console);
		}
		// \R splits on any line terminator, so the test reads the same lines on any platform.
		String[] lines = printed.toString().split("\\R");
		double euler = Double.parseDouble(lines[1]);
		double rk4 = Double.parseDouble(lines[4]);
		double exact = Double.parseDouble(lines[7]);

		assertEquals(Math.sinh(0.5), exact, 1e-15);
		assertEquals(exact, rk4, 1e-9);
		assertTrue(Math.abs(euler - exact) > 1e-4);
	}
}
