/*
 * Holds typed references to the settings screen's views and builds them either from a fresh
 * inflation or from an existing view tree. inflate creates the tree from
 * R.layout.activity_settings and hands it to bind. bind looks up a fixed list of child ids in
 * order and either constructs the binding or throws on the first id it cannot find. Every field is
 * final and set once in the constructor, so a binding always reflects the tree it was bound to,
 * and getRoot returns that same root.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

/**
 * Every field is public and final. contactText and contactTypeText hold the same TextView, so
 * reading or styling either name affects one view.
 */
public final class ActivitySettingsBinding {
  /**
   * The layout root, cast to ConstraintLayout in bind. A root of another type fails there with
   * ClassCastException, so no binding is built for it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contactText;

  /** The same view under the name the settings listeners use. */
  @NonNull
  public final TextView contactTypeText;

  @NonNull
  public final LinearLayout pauseLayout;

  @NonNull
  public final LinearLayout randomLayout;

  @NonNull
  public final LinearLayout layoutActivation;

  @NonNull
  public final LinearLayout layoutContactType;

  @NonNull
  public final LinearLayout layoutWhatsappType;

  @NonNull
  public final LinearLayout linMessageDelay;

  @NonNull
  public final Switch pause;

  @NonNull
  public final TextView purchaseEmail;

  @NonNull
  public final Switch random;

  @NonNull
  public final TextView textLinkPreview;

  @NonNull
  public final TextView textMessageDelay;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Filled from the view with id R.id.wType, which is passed as the constructor's last argument.
   */
  @NonNull
  public final TextView whatsTypeText;

  public ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contactText, @NonNull LinearLayout pauseLayout,
      @NonNull LinearLayout randomLayout, @NonNull LinearLayout layoutActivation,
      @NonNull LinearLayout layoutContactType, @NonNull LinearLayout layoutWhatsappType,
      @NonNull LinearLayout linMessageDelay, @NonNull Switch pause,
      @NonNull TextView purchaseEmail, @NonNull Switch random, @NonNull TextView textLinkPreview,
      @NonNull TextView textMessageDelay, @NonNull MaterialToolbar toolbar,
      @NonNull TextView wType) {
    this.rootView = rootView;
    this.contactText = contactText;
    // Takes the same argument as contactText, so both names alias one view and there is no
    // separate parameter for it.
    this.contactTypeText = contactText;
    this.pauseLayout = pauseLayout;
    this.randomLayout = randomLayout;
    this.layoutActivation = layoutActivation;
    this.layoutContactType = layoutContactType;
    this.layoutWhatsappType = layoutWhatsappType;
    this.linMessageDelay = linMessageDelay;
    this.pause = pause;
    this.purchaseEmail = purchaseEmail;
    this.random = random;
    this.textLinkPreview = textLinkPreview;
    this.textMessageDelay = textMessageDelay;
    this.toolbar = toolbar;
    // The parameter keeps the layout id's name, wType, while the field is named whatsTypeText.
    this.whatsTypeText = wType;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // For a binding made by inflate this is the freshly inflated tree, which is not attached to
    // any parent.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree comes back unattached and the XML root's
    // layout_ attributes are not turned into layout parameters. The caller must attach the tree or
    // set it as content.
    return bind(inflater.inflate(R.layout.activity_settings, null, false));
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // The labeled block sends each failed lookup past the return to the throw below. id still
    // holds the last value assigned, which is the id that failed. For example, if both
    // R.id.contact and R.id.pause are absent, the break happens at contact, so only contact is
    // named.
    missingId: {
      // bind requires every id in this chain, including ones not exposed as fields. Removing any
      // of them from the layout makes bind throw.
      id = R.id.app_bar;
      AppBarLayout appBar = GalleryHolder.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.arrow_apps;
      ImageView arrowApps = GalleryHolder.findChildViewById(rootView, id);
      if (arrowApps == null) {
        break missingId;
      }

      id = R.id.arrow_random;
      ImageView arrowRandom = GalleryHolder.findChildViewById(rootView, id);
      if (arrowRandom == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contactText = GalleryHolder.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.l_pause;
      LinearLayout pauseLayout = GalleryHolder.findChildViewById(rootView, id);
      if (pauseLayout == null) {
        break missingId;
      }

      id = R.id.l_random;
      LinearLayout randomLayout = GalleryHolder.findChildViewById(rootView, id);
      if (randomLayout == null) {
        break missingId;
      }

      id = R.id.layout_activation;
      LinearLayout layoutActivation = GalleryHolder.findChildViewById(rootView, id);
      if (layoutActivation == null) {
        break missingId;
      }

      id = R.id.layout_contact_type;
      LinearLayout layoutContactType = GalleryHolder.findChildViewById(rootView, id);
      if (layoutContactType == null) {
        break missingId;
      }

      id = R.id.layout_whatsapp_type;
      LinearLayout layoutWhatsappType = GalleryHolder.findChildViewById(rootView, id);
      if (layoutWhatsappType == null) {
        break missingId;
      }

      id = R.id.lin_link_preview;
      LinearLayout linLinkPreview = GalleryHolder.findChildViewById(rootView, id);
      if (linLinkPreview == null) {
        break missingId;
      }

      id = R.id.lin_message_delay;
      LinearLayout linMessageDelay = GalleryHolder.findChildViewById(rootView, id);
      if (linMessageDelay == null) {
        break missingId;
      }

      id = R.id.pause;
      Switch pause = GalleryHolder.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.purchase_email;
      TextView purchaseEmail = GalleryHolder.findChildViewById(rootView, id);
      if (purchaseEmail == null) {
        break missingId;
      }

      id = R.id.random;
      Switch random = GalleryHolder.findChildViewById(rootView, id);
      if (random == null) {
        break missingId;
      }

      id = R.id.textLinkPreview;
      TextView textLinkPreview = GalleryHolder.findChildViewById(rootView, id);
      if (textLinkPreview == null) {
        break missingId;
      }

      id = R.id.textMessageDelay;
      TextView textMessageDelay = GalleryHolder.findChildViewById(rootView, id);
      if (textMessageDelay == null) {
        break missingId;
      }

      id = R.id.textsizeSwitch;
      ImageView textsizeSwitch = GalleryHolder.findChildViewById(rootView, id);
      if (textsizeSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = GalleryHolder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_enablelRandom;
      TextView tvEnablelRandom = GalleryHolder.findChildViewById(rootView, id);
      if (tvEnablelRandom == null) {
        break missingId;
      }

      id = R.id.tv_enablelocation;
      TextView tvEnablelocation = GalleryHolder.findChildViewById(rootView, id);
      if (tvEnablelocation == null) {
        break missingId;
      }

      id = R.id.tv_textsize;
      TextView tvTextsize = GalleryHolder.findChildViewById(rootView, id);
      if (tvTextsize == null) {
        break missingId;
      }

      id = R.id.wType;
      TextView wType = GalleryHolder.findChildViewById(rootView, id);
      if (wType == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has succeeded. A missing id is
      // therefore reported before a wrong root type, which would surface as ClassCastException.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, contactText, pauseLayout,
          randomLayout, layoutActivation, layoutContactType, layoutWhatsappType, linMessageDelay,
          pause, purchaseEmail, random, textLinkPreview, textMessageDelay, toolbar, wType);
    }
    // getResourceName gives the full name in package:type/entry form, for example one ending in
    // :id/toolbar when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException instead of returning a partial binding,
    // so callers never get a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
