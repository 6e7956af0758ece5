/*
 * Works like a bound two-argument call squeezed into a Consumer: it captures one target object
 * plus an int type, and each accept call combines that target with the incoming value. Depending
 * on the branch, both go to a static helper, a listener method is called with the target as its
 * argument, or the incoming value is fed into a setter on a target builder. Types 0 through 16
 * each select a branch, and any other value reaches the default, which pairs a Tracking target
 * with a LinkedList. Neither the target nor the argument is checked until accept casts it.
 */
package com.smaato.sdk.core.lifecycle;

import android.app.Dialog;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.richmedia.widget.d_2;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;

import java.util.LinkedList;

/**
 * Consumer that applies one of several actions, selected by {@code type}, to the captured target.
 */
public final class SwitchConsumer implements Consumer {
    /**
     * Captured at construction and read on every accept; its expected class depends on type, for
     * example Ad.Builder for 10, String for 9 and Boolean for 6.
     */
    public final Object target;
    public final int type;

    public SwitchConsumer(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Each branch returns after one action, so a single accept never applies more than one of
        // them.
        switch (this.type) {
            case 0:
                ActivityLifecycle.g((ActivityLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 1:
                AndroidXLifecycle.f((AndroidXLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 2:
                ((EventListener) obj).onAdClicked((InterstitialAd) this.target);
                return;
            case 3:
                MraidInteractor.E((MraidAudioVolumeLevel) this.target, (MraidInteractor.Callback) obj);
                return;
            case 4:
                MraidInteractor.c((MraidAppOrientation) this.target, (MraidInteractor.Callback) obj);
                return;
            case 5:
                MraidPresenterImpl.m((MraidPresenterImpl) this.target, (Whatever) obj);
                return;
            case 6:
                MraidPresenterImpl.j((Boolean) this.target, (Consumer) obj);
                return;
            case 7:
                // getClass() throws NullPointerException here if the target is null, so a null
                // host fails before the dialog is dismissed.
                d_2 richMediaDialogHost = (d_2) this.target;
                Dialog dialog = (Dialog) obj;
                richMediaDialogHost.getClass();
                dialog.dismiss();
                // Field a of the host is cleared only after dismiss() returns, so a throw from
                // dismiss leaves it set.
                richMediaDialogHost.a = null;
                return;
            case 8:
                ResizeManager resizeManager = (ResizeManager) this.target;
                ((ResizeManager.Listener) obj).onCloseClicked(resizeManager.d.getCloseButton());
                return;
            case 9:
                // The captured string becomes the detail of the violation tagged AUTO_REDIRECT.
                String str = (String) this.target;
                ((RichMediaWebView.Callback) obj).onAdViolation("AUTO_REDIRECT", str);
                return;
            case 10:
                ((Ad.Builder) this.target).setSequence((Integer) obj);
                return;
            case 11:
                ((com.smaato.sdk.video.vast.model.Companion.Builder) this.target).setCompanionClickThrough((String) obj);
                return;
            case 12:
                ((com.smaato.sdk.video.vast.model.Icon.Builder) this.target).setApiFramework((String) obj);
                return;
            case 13:
                ((com.smaato.sdk.video.vast.model.MediaFile.Builder) this.target).setScalable((Boolean) obj);
                return;
            case 14:
                ((com.smaato.sdk.video.vast.model.Tracking.Builder) this.target).setUrl((String) obj);
                return;
            case 15:
                ((com.smaato.sdk.video.vast.model.ViewableImpression.Builder) this.target).setId((String) obj);
                return;
            case 16:
                ((com.smaato.sdk.video.vast.model.Wrapper.Builder) this.target).setBlockedAdCategories((String) obj);
                return;
            default:
                // Every type outside 0–16 lands here and hands the Tracking target and the
                // LinkedList argument to VastEventTrackerCreator.a.
                VastEventTrackerCreator.a((Tracking) this.target, (LinkedList) obj);
                return;
        }
    }
}
