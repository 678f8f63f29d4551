/*
 * Runs app set-up on an IntentService worker thread. start sends an intent tagged with the init
 * action, and onHandleIntent calls initApplication only when that action matches. The body of
 * initApplication is empty.
 */
package com.daldeto.taizhou.app;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

public class InitializeService extends IntentService {

    private static final String ACTION_INIT = "initApplication";

    public InitializeService(String name) {
        super(name);
    }

    /**
     * The system creates services through the no-argument constructor; the name passed on only
     * labels the worker thread.
     */
    public InitializeService() {
        super("InitializeService");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A null intent, or one with any other action, is ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT.equals(action)) {
                initApplication();
            }
        }
    }

    private void initApplication() {

    }
}
