package com.welvelix.photoeditor.main.ui.view.edittoolbar.filter;

public enum FilterFeatureType {
    Filter, Adjust
}
