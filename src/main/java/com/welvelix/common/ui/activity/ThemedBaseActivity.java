package com.welvelix.common.ui.activity;

import app.ui.base.OrientationActivity;

/**
 * Base of the screens without a presenter that take the app theme.
 */
public abstract class ThemedBaseActivity extends OrientationActivity {
}
