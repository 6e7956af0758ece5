package com.welvelix.photoeditor.application;

import app.log2.CoreApplication;

/** The program's Application, named in the manifest: Android creates it before any screen. */
public class MainApplication extends CoreApplication {
}
