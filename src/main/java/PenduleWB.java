/*
 * Builds a Swing window that holds the pendulum panel, a friction slider with its label, an Init
 * button and a clock component, each placed by absolute bounds. Each slider move is turned into a
 * friction coefficient and passed to the panel through setAlpha. The button puts the slider back
 * at its midpoint and calls init2 to restart the swing. The panel must exist before its animation
 * thread starts, so initialize runs before start.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PenduleWB {

	private JFrame frmPenduleAvecRunge;
	JLabel lblNewLabel = new JLabel("New label");
	JSlider slider;
	static Thread runner;
	int i=0;
	JPanelPendule pnlPendule;//Linkage to the panel that does the job



	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {


		PenduleWB window = new PenduleWB();
		window.frmPenduleAvecRunge.setVisible(true);

	}

	/**
	 * Create the application.
	 */
	public PenduleWB() {
		// pnlPendule is only created inside initialize, so starting it first would dereference
		// null.
		initialize();
		//Starting the thread
		pnlPendule.start();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frmPenduleAvecRunge = new JFrame();
		frmPenduleAvecRunge.setTitle("Pendule avec Runge Kutta\r\n");
		frmPenduleAvecRunge.setBounds(100, 100, 600, 460);
		frmPenduleAvecRunge.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With a null layout, each component below needs setBounds to get a size.
		frmPenduleAvecRunge.getContentPane().setLayout(null);

		slider = new JSlider();
		slider.setPaintTicks(true);
		slider.setPaintLabels(true);
		slider.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent event) {
				Double friction = (double) slider.getValue();
				// A JSlider defaults to 0..100 starting at 50, so friction spans -0.5 to 0.5 and
				// the start value gives 0. For example, 75 becomes (75 - 50) / 100 = 0.25.
				friction = (friction - 50.0) / 100.0;
				lblNewLabel.setText("Frottements: " + friction);
				pnlPendule.setAlpha(friction);
			}
		});
		slider.setBounds(415, 20, 160, 25);
		frmPenduleAvecRunge.getContentPane().add(slider);

		lblNewLabel.setBounds(453, 40, 122, 25);
		frmPenduleAvecRunge.getContentPane().add(lblNewLabel);
		lblNewLabel.setText("Frottements: 0");

		JButton btnNewButton = new JButton("Init");
		btnNewButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// When the value changes, this fires the slider listener, which sets alpha to 0
				// and relabels.
				slider.setValue(50);
				slider.updateUI();
				pnlPendule.init2();

			}
		});
		btnNewButton.setBounds(465, 80, 60, 25);
		frmPenduleAvecRunge.getContentPane().add(btnNewButton);

		pnlPendule = new JPanelPendule();//Linking to the thread
		pnlPendule.setBounds(10, 10, 400, 400);
		pnlPendule.setBackground(Color.cyan);
		frmPenduleAvecRunge.getContentPane().add(pnlPendule);

		Clock2 chrono = new Clock2();//Linking to the clock
		chrono.setBounds(420, 260, 150, 150);
		frmPenduleAvecRunge.getContentPane().add(chrono);
		chrono.start();
	}
}
