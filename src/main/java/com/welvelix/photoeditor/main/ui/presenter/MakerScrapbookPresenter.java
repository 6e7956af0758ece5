package com.welvelix.photoeditor.main.ui.presenter;

import app.presenter2.BasePresenter;
import app.view.BaseFileView;

/**
 * Presenter bound to the scrapbook maker (MakerScrapbookActivity). The maker does its work itself;
 * the presenter only follows its attach and detach.
 */
public class MakerScrapbookPresenter extends BasePresenter<BaseFileView> {
}
