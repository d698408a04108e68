/*
 * A Function0 whose kind picks an action on the owning activity. Kind 0 loads the main page. Kinds
 * 1 and 3 create the main WebView if none exists, then load the main or the fallback page
 * according to MainActivity.useFallbackPage. Kind 2 posts WebViewReloadTask 4 to the UI thread,
 * and any other kind calls reportFullyDrawn. Kinds 0 to 3 cast owner to MainActivity, so they need
 * a MainActivity owner; only the default case works with any ComponentActivity.
 */
package app.webview;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import com.web2native.MainActivity;

import kotlin.jvm.functions.Function0;

public final class MainActivityRunnable implements Function0 {
    public final int kind;


	public MainActivityRunnable(ComponentActivity owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	public final ComponentActivity owner;

	@Override
    public final Object invoke() {
		switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) owner;
                activity.loadMainPage();
                return null;
            }
            case 1: {
                MainActivity activity = (MainActivity) owner;
                if (activity.mainView == null) {
                    // The main view is created first so that loadMainPage or loadFallbackPage has
                    // a view to load into. An existing view is reused.
                    activity.initMainView(activity.initialUrl);
                }

                if (!MainActivity.useFallbackPage) {
                    activity.loadMainPage();
                } else {
                    activity.loadFallbackPage();
                }

                return null;
            }
            case 2: {
                Activity activity = (MainActivity) owner;
                // The task is queued with runOnUiThread, so it runs on the UI thread whatever
                // thread calls invoke.
                activity.runOnUiThread(new WebViewReloadTask(4));
                return null;
            }
            case 3: {
                MainActivity activity = (MainActivity) owner;
                if (activity.mainView == null) {
                    activity.initMainView(activity.initialUrl);
                }

                if (!MainActivity.useFallbackPage) {
                    activity.loadMainPage();
                } else {
                    activity.loadFallbackPage();
                }

                return null;
            }
            default:
                // Reports to the system that the activity has finished drawing its content, which
                // the platform uses for startup timing.
                owner.reportFullyDrawn();
                return null;
        }
	}

	}
