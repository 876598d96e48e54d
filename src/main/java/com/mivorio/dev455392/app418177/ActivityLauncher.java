/*
 * Starts screens either from a given intent or from a class name that is resolved against the
 * app's package name. Both launch paths call ActivityHooks.onBeforeLaunch first and then hand an
 * IntentLaunchTask to ActivityHooks.launch. When the named class is not an Activity, it is created
 * with its no-argument constructor, and each declared method named runIntent is invoked
 * reflectively with the activity. Lookup and creation failures are logged, not thrown.
 */
package com.mivorio.dev455392.app418177;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {

    public static void startActivityWithIntent(Activity act, Intent in) {
        ActivityHooks.onBeforeLaunch();
        ActivityHooks.launch(act, new IntentLaunchTask(act, in));
    }

    public static void launchActivityByName(Activity act, String className, String titleArrayIndex) {
        // The name is prefixed with the package, so className "ui.Main" in package com.x becomes
        // com.x.ui.Main; an already fully qualified name would get a second prefix.
        String fullClassName = act.getPackageName() + '.' + className;
        try {
            Class<?> clz = Class.forName(fullClassName);
            if (Activity.class.isAssignableFrom(clz)) {
                Intent in = new Intent(act, clz);
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of the target in the task
                // and finishes the activities above it, instead of stacking another copy.
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ActivityHooks.onBeforeLaunch();
                ActivityHooks.launch(act, new IntentLaunchTask(act, in));
            } else {
                Object obj = clz.newInstance();
                for (Method m : clz.getDeclaredMethods()) {
                    if (m.getName().equals("runIntent")) {
                        try {
                            // An exception thrown inside runIntent is logged here, and the loop
                            // goes on to any other method with that name.
                            m.invoke(obj, act);
                        }
                        catch (InvocationTargetException ex) {
                            Log.e("ActivityLauncher", "runIntent of '" + fullClassName + "' failed.",
                                    ex.getCause());
                        }
                    }
                }
            }
        }
        catch (ClassNotFoundException e) {
            // An unknown class launches nothing; the message is logged.
            String msg = "Unknown class '" + fullClassName + "' for '" + titleArrayIndex + "' activity.";
            Log.e("ActivityLauncher", msg);
        }
        catch (InstantiationException e) {
            Log.e("ActivityLauncher", "Cannot create '" + fullClassName + "'.", e);
        }
        catch (IllegalAccessException e) {
            Log.e("ActivityLauncher", "Cannot create '" + fullClassName + "'.", e);
        }
    }


}
