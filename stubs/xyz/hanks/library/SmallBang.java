/*
 * Stand-in for the SmallBang animation library (stubs/): bang(View) plays a short scale animation
 * on the view instead of the library's particle burst.
 */
package xyz.hanks.library;

import android.app.Activity;
import android.view.View;

public class SmallBang {

	private SmallBang() {
	}

	public static SmallBang attach2Window(Activity activity) {
		return new SmallBang();
	}

	public void bang(final View view) {
		view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(150).withEndAction(new Runnable() {
			@Override
			public void run() {
				view.animate().scaleX(1f).scaleY(1f).setDuration(150);
			}
		});
	}
}
