/*
 * Binds the contact-us form. inflate() builds R.layout.activity_contact_us, and bind() resolves 16
 * ids in ascending name order. bind() keeps 12 of those views plus the ConstraintLayout root in
 * final fields. The kept views include four text inputs, two TextInputLayouts, a
 * CountryCodePicker, a Spinner, a RecyclerView, a ProgressBar, a container LinearLayout and the
 * submit button. If any id yields null, bind() stops at that id and throws a NullPointerException
 * naming it, so no binding is made over an incomplete layout.
 */
package com.torrenix.whatsbulk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.torrenix.whatsbulk.R;

import app.util.GalleryHolder;

/**
 * Field names differ from the layout ids. detailInput comes from body, submitButton from bt_submit,
 * countryCodePicker from ccp, emailInput from m_email, nameInput from m_name, detailLayout from
 * l_body and emailLayout from l_email. body2, body3, divider_3 and l_name are required by bind()
 * but not kept.
 */
public final class ActivityContactUsBinding {
  /**
   * Set from the view passed to bind() after a cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText detailInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final LinearLayout contactMain;

  @NonNull
  public final TextInputLayout detailLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText nameInput;

  /**
   * From id mobile. Unlike the name, email and detail inputs, this is a plain EditText rather than
   * a TextInputEditText.
   */
  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The id is recyclerView with a capital V, unlike the recyclerview ids of the campaign layouts.
   * Renaming either spelling in XML without changing it here breaks bind().
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinner;

  /**
   * emailInput and nameInput are adjacent TextInputEditText parameters, and bodyLayout and
   * emailLayout are adjacent TextInputLayouts. Swapping either pair at a call compiles but binds
   * the wrong fields.
   */
  public ActivityContactUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText bodyInput, @NonNull Button submitButton,
      @NonNull CountryCodePicker countryCodePicker, @NonNull LinearLayout contactMain,
      @NonNull TextInputLayout bodyLayout, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputEditText emailInput, @NonNull TextInputEditText nameInput,
      @NonNull EditText mobileInput, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.detailInput = bodyInput;
    this.submitButton = submitButton;
    this.countryCodePicker = countryCodePicker;
    this.contactMain = contactMain;
    this.detailLayout = bodyLayout;
    this.emailLayout = emailLayout;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.mobileInput = mobileInput;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is detached, so layout_ attributes on it take effect only once it is added
    // to a parent.
    View root = inflater.inflate(R.layout.activity_contact_us, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If ccp and spinner are both absent, ccp comes earlier by name, so only ccp is reported and
      // spinner is never looked up.
      id = R.id.body;
      TextInputEditText bodyInput = GalleryHolder.findChildViewById(rootView, id);
      if (bodyInput == null) {
        break missingId;
      }

      id = R.id.body2;
      LinearLayout body2 = GalleryHolder.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.body3;
      LinearLayout body3 = GalleryHolder.findChildViewById(rootView, id);
      if (body3 == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button submitButton = GalleryHolder.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker countryCodePicker = GalleryHolder.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.contact_main;
      LinearLayout contactMain = GalleryHolder.findChildViewById(rootView, id);
      if (contactMain == null) {
        break missingId;
      }

      id = R.id.divider_3;
      View divider3 = GalleryHolder.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.l_body;
      TextInputLayout bodyLayout = GalleryHolder.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.l_email;
      TextInputLayout emailLayout = GalleryHolder.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.l_name;
      TextInputLayout lName = GalleryHolder.findChildViewById(rootView, id);
      if (lName == null) {
        break missingId;
      }

      id = R.id.m_email;
      TextInputEditText emailInput = GalleryHolder.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.m_name;
      TextInputEditText nameInput = GalleryHolder.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobileInput = GalleryHolder.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = GalleryHolder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = GalleryHolder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = GalleryHolder.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all 16 lookups pass, so a root of another type
      // surfaces as ClassCastException rather than NullPointerException. The argument order here
      // must match the constructor's order.
      return new ActivityContactUsBinding((ConstraintLayout) rootView, bodyInput, submitButton,
          countryCodePicker, contactMain, bodyLayout, emailLayout, emailInput, nameInput,
          mobileInput, progressBar, recyclerView, spinner);
    }
    // Converts the failing int id to a name of the form package:id/l_email for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
