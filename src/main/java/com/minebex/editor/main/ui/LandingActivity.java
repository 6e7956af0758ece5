package com.minebex.editor.main.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

/** The launcher screen, named in the manifest: Android starts the program here. */
public class LandingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
    }
}
