/**
 * RungeKutta.java
 *
 * Compares the Euler method and the Runge-Kutta 4 ODE solver.
 */
public class RungeKutta {
	/**
	 * With h = 0.001, 1000 steps end at x = 1.
	 */
	public static final int STEPS = 1000;	//number of steps to use between x=0 and x=1

	public static double DeriveeDeLaFonction(double x, double y) {
		return x * Math.sqrt(1 + y * y);
	}

	public static void main(String[] argv) {
		double h;
		h = 0.001;			// Step size
		double x;

		// Let's solve the differential equation dy/dx = x.sqrt(1+y.y)
		// starting at y(0) = 0  and then calculating y(1)

		double y = 0.0;				//define var. y, for the solution.

		// Solve this equation, using the Euler method

		int i;
		for (i = 0 ; i < STEPS ; i++) {
			// x is derived from i rather than summed, so repeated additions of 0.001 cannot drift.
			x = i * h;
			y = y + h * DeriveeDeLaFonction(x, y);
		}

		System.out.println("Using the Euler method The value at x=1 is:");
		System.out.println(y);			// Print out an approximate

		// Now use the Runge-Kutta 4 algorithm,

		double k1;
		double k2;
		double k3;
		double k4;				//the four terms used in RK4
		y = 0;						//reset y

		//now use the RK4 algorithm to solve the equation at x=1

		for (i = 0 ; i < STEPS ; i++) {
			x = i * h;
			k1 = h * DeriveeDeLaFonction(x, y);
			k2 = h * DeriveeDeLaFonction(x + (h / 2), y + (k1 / 2));
			k3 = h * DeriveeDeLaFonction(x + (h / 2), y + (k2 / 2));
			k4 = h * DeriveeDeLaFonction(x + h, y + k3);

			// The weights 1/6, 1/3, 1/3 and 1/6 sum to 1.
			y = y + (k1 / 6) + (k2 / 3) + (k3 / 3) + (k4 / 6);
		}

		System.out.println();
		System.out.println("Using 4th order Runge-Kutta The value at x=1 is:");
		System.out.println(y);

		System.out.println();
		System.out.println("The value really is:");
		// Separating variables gives asinh(y) = x^2/2, so y = sinh(x^2/2). At x = 1 that is
		// sinh(0.5), about 0.5211.
		y = (Math.exp(0.5) - Math.exp(-0.5)) / 2;
		System.out.println(y);
	}
}
