/*
 * Builds the message-sending screen. It inflates the layout, wires buttons through
 * SenderClickListener codes, and observes the view models for message text, picked URIs and the
 * stored campaign list; swiping a row deletes a campaign. Attachments arrive by three routes: the
 * media picker's PickerListener; the document picker, whose result goes through onActivityResult
 * and PathHandler to onPathsResult; and content-URI videos handed to ImportFileHelper. Each route
 * ends by adding an Attachment to the media view. The binding exists only between onCreateView and
 * onDestroyView, so callbacks that use it rely on the view being alive.
 */
package sender;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.campaign.model.Attachment;
import app.campaign.model.Campaign;
import app.campaign.task.CampaignRepository;
import app.campaign.task.DeleteDashboardTask;
import app.media.ActionCallback;
import app.media.ImportFileHelper;
import app.media.picker.VideoFile;
import com.mediapicker.gallery.PickerCallback;

import com.torrenix.whatsbulk.BaseActivity;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.databinding.FragmentSenderBinding;
import com.torrenix.whatsbulk.db.database.ContactsRoomDatabase;
import com.torrenix.whatsbulk.helpers.AppHelper;
import com.torrenix.whatsbulk.helpers.SlideAnimations;

import kotlin.NotImplementedError;

import kotlin.collections.CollectionsKt;
import util.SelectionMode;

import pathhandler.PathHandler;

import pathlistener.PathListener;

import pathmodel.PathItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionUtils;

import kotlin.text.StringsKt;

import com.mediapicker.gallery.AppEnvironment;

import viewmodel.CampaignViewModel;

import app.util.GalleryHolder;

import com.mediapicker.gallery.selection.MediaFilter;
import com.mediapicker.gallery.selection.MediaFolder;
import com.mediapicker.gallery.selection.MediaOptions;
import com.mediapicker.gallery.selection.MediaSource;
import com.mediapicker.gallery.selection.SelectionConfig;
import com.mediapicker.gallery.selection.SelectionRule;

import app.logging.Logger;

import storage.StoragePermissions;

public final class SenderFragment extends Fragment implements PathListener.PathCallback, ActionCallback {

    /**
     * Both start as NONE. currentSelection is final, so it never leaves that value.
     */
    public final SelectionMode defaultSelection;
    public final SelectionMode currentSelection;



    public DashboardAdapter adapter;
    public SenderViewModel senderViewModel;
    /**
     * True while the image and file buttons are shown. Only toggleMediaPanel flips it.
     */
    public boolean    galleryOpen;
    /**
     * Set in onCreateView and cleared in onDestroyView. The observers are tied to the view
     * lifecycle owner, so they stop before binding becomes null.
     */
    public FragmentSenderBinding binding;
    public CampaignViewModel timelineViewModel;
    public PathHandler pathHandler;
    public ImportFileHelper contentUriResolver ;


    public SenderFragment() {

        this.defaultSelection = SelectionMode.NONE;
        this.currentSelection = this.defaultSelection;
    }




    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Both view models come from the activity's provider, so they outlive this view and can be
        // shared with other fragments of the same activity.
        this.senderViewModel = new ViewModelProvider(requireActivity()).get(SenderViewModel.class);
        this.timelineViewModel = new ViewModelProvider(requireActivity()).get(CampaignViewModel.class);
        this.binding = FragmentSenderBinding.bind(getLayoutInflater().inflate(R.layout.fragment_sender, viewGroup, false));
        // The pick-image, pick-file and media views start hidden without animation.
        // toggleMediaPanel and the attachment callbacks slide them in later.
        SlideAnimations.hideInstantly(binding.wPickImage);
        SlideAnimations.hideInstantly(binding.wPickFile);
        SlideAnimations.hideInstantly(binding.videoView1);
        this.requireActivity().setTitle("Send Message");
        this.pathHandler = new PathHandler(this.requireContext(), this);
        this.binding.progressBar.setVisibility(View.VISIBLE);

        this.contentUriResolver = new ImportFileHelper(this.requireContext(), this, this.requireActivity());


        // SenderClickListener chooses its action from the integer code, 0 to 5 across six buttons,
        // so each code must stay paired with its button.
        this.binding.btnSend.setOnClickListener(new SenderClickListener(this, 0));
        this.binding.deleteAll.setOnClickListener(new SenderClickListener(this, 1));
        this.senderViewModel.statusText.observe(getViewLifecycleOwner(), new SenderObserver(this, 0));
        // An image shared into the app joins the attachments as a picked document does.
        this.senderViewModel.pickedUri.observe(getViewLifecycleOwner(), uri -> this.pathHandler.handlePaths(Collections.singletonList(uri)));
        this.binding.wPickGallery.setOnClickListener(new SenderClickListener(this, 2));
        this.binding.wPickFile.setOnClickListener(new SenderClickListener(this, 3));



        Context context = requireContext();
        // Configures the media picker to accept all media types, with at most 20 photos and 5
        // videos. The rule list is copied into the SelectionConfig.
        SenderFragment.PickerListener pickerCallback = new SenderFragment.PickerListener();
        AppEnvironment.Settings.MediaType mediaType = AppEnvironment.Settings.MediaType.ALL;
        SelectionConfig.Builder builder = new SelectionConfig.Builder();
        builder.addMinPhotos(new SelectionRule.MinPhotos(0, "minimum 0 photos can be selected "));
        builder.addMinVideos(new SelectionRule.MinVideos("minimum 0 videos can be selected "));
        builder.addMaxPhotos(new SelectionRule.MaxPhotos(20, "Maximum 20 photos can be selected "));
        builder.addMaxVideos(new SelectionRule.MaxVideos(5, "Maximum 5 videos can be selected"));
        List rules = CollectionsKt.toList(builder.rules);
        SelectionConfig selectionConfig = new SelectionConfig(rules);
        // The environment is rebuilt every time the view is created and replaces the previous one
        // in the static GalleryHolder field. Selections from it reach PickerListener.
        GalleryHolder.appEnvironment = new AppEnvironment( context, "com.torrenix.whatsbulk.provider", pickerCallback, false, false, new MediaOptions(0), new MediaFilter(0), mediaType, selectionConfig, new MediaOptions(0), new AppEnvironment.Labels("", ""), true, new MediaSource(0));


        this.binding.wPickImage.setOnClickListener(new SenderClickListener(this, 4));
        this.binding.addTemplate.setOnClickListener(new SenderClickListener(this, 5));

        // Each campaign list emitted by the DAO goes through SenderObserver type 1 to the adapter,
        // which diffs it with DashboardDiffCallback.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        DashboardAdapter.DashboardDiffCallback dashboardDiffCallback = new DashboardAdapter.DashboardDiffCallback();
        this.adapter = new DashboardAdapter(dashboardDiffCallback) ;
        this.binding.recyclerviewSend.setLayoutManager(layoutManager);
        this.binding.recyclerviewSend.setAdapter(this.adapter);
        CampaignViewModel campaignViewModel = this.timelineViewModel;
        Intrinsics.checkNotNull(campaignViewModel);
        campaignViewModel.repository.dashboardDao.getAllCampaigns().observe(getViewLifecycleOwner(), new SenderObserver(this, 1));



        Intrinsics.checkNotNull(this.adapter);
        // Swiping an item deletes the campaign behind it
        ItemTouchHelper.Callback dragCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

            @Override
            public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
                // Returning false rejects drags; only left and right swipes are enabled.
                return false;
            }

            @Override
            public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

                SenderFragment.this.binding.progressBar.setVisibility(View.VISIBLE);
                // The position is read against the adapter's current list at swipe time. The
                // spinner stays visible until the observer receives the next list.
                int adapterPosition = viewHolder.getAdapterPosition();
                CampaignViewModel campaignViewModel = SenderFragment.this.timelineViewModel;
                Intrinsics.checkNotNull(campaignViewModel);

                DashboardAdapter dashboardAdapter = SenderFragment.this.adapter;
                Intrinsics.checkNotNull(dashboardAdapter);
                // DeleteDashboardTask receives the campaign's status string, not the campaign
                // itself, and runs on the database write executor, off the main thread.
                String status = ((Campaign) dashboardAdapter.getCurrentList().get(adapterPosition)).status;

                CampaignRepository campaignRepository = campaignViewModel.repository;
                Objects.requireNonNull(campaignRepository);
                ContactsRoomDatabase.DATABASE_WRITE_EXECUTOR.execute(new DeleteDashboardTask(campaignRepository, status));

            }

        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);
        // Attaching the helper to the list is what makes the swipe callback take effect.
        itemTouchHelper.attachToRecyclerView(this.binding.recyclerviewSend);
        return binding.getRoot();
    }





    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding releases the view hierarchy. Code that reads binding, such as the
        // placeholder dialog listener, must not run after this.
        this.binding = null;
    }

    /**
     * Flips galleryOpen and rotates the gallery button up or down with a linear animation chosen
     * by the new state. It then swaps the button's icon between close and gallery and slides the
     * image and file buttons in or out to match.
     */
    public final void toggleMediaPanel() {
        galleryOpen = !galleryOpen;

        View rotateView = this.binding.wPickGallery;
        int animId = galleryOpen ? R.anim.rotate_up : R.anim.rotate_down;
        Animation animation = AnimationUtils.loadAnimation(this.requireActivity(), animId);

        animation.setInterpolator(new LinearInterpolator());
        rotateView.startAnimation(animation);

        if (galleryOpen) {
            binding.wPickGallery.setImageResource(R.drawable.ic_close_24);
            SlideAnimations.fadeSlideIn(binding.wPickImage);
            SlideAnimations.fadeSlideIn(binding.wPickFile);
        } else {
            binding.wPickGallery.setImageResource(R.drawable.ic_image_gallery);
            SlideAnimations.fadeSlideOut(binding.wPickImage);
            SlideAnimations.fadeSlideOut(binding.wPickFile);
        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results that carry data are handled. 7845688 is the request code
        // openDocumentPicker starts with.
        if (resultCode == Activity.RESULT_OK && data != null) {

            if (requestCode == 7845688) {
                // The selected entries are read from the intent and passed to PathHandler, which
                // was built with this fragment as its callback.
                ArrayList stringList = GalleryHolder.getSelectedFromIntent(data);
                PathHandler pathHandler = this.pathHandler;
                // pathHandler is set in onCreateView, so this throws only when a result arrives
                // before the view was first created.
                if (pathHandler == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pathHandler");
                }
                pathHandler.handlePaths(stringList);

            }
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        this.setHasOptionsMenu(true);
    }


    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        Intrinsics.checkNotNullParameter(menuInflater, "inflater");

        // The home item may be missing from the menu, so it is checked for null. The options group
        // is made visible in either case.
        MenuItem home = menu.findItem(R.id.action_home);
        if (home != null) {
            home.setVisible(true);
        }

        menu.setGroupVisible(R.id.options, true);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");


        // Delete-all calls deleteAll on the campaign view model. Home navigation goes through the
        // host activity, which must be a BaseActivity or the cast throws.
        if(item.getItemId() == R.id.action_timeline_delete){
            CampaignViewModel campaignViewModel = SenderFragment.this.timelineViewModel;
            Intrinsics.checkNotNull(campaignViewModel);
            campaignViewModel.deleteAll();
            return true;
        }else if(item.getItemId() == R.id.action_home){
            ((BaseActivity) requireActivity()).navigateToMenuItem(R.id.nav_home);
            return true;
        }


        // Returning false leaves other items for the activity or other fragments to handle.
        return false;

    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onComplete() {
        throw new NotImplementedError();
    }

    public void onReset() {
    }

    @Override
    public void onCancel() {
        throw new NotImplementedError();
    }

    @Override
    public void onResult(String path, boolean isRemote) {

        if (isRemote) {
            Toast.makeText(getContext(), "the location is from google drive", Toast.LENGTH_SHORT).show();
        } else {

            this.binding.videoView1.addMedia(new Attachment(path, "video"));

        }

    }

    @Override
    public void onPathsResult(Throwable e, List paths) {
        Intrinsics.checkNotNullParameter(paths, "paths");

        // Each returned path becomes a file attachment, and the media view slides in only when at
        // least one path arrived. An error is logged and printed after any paths are added, so a
        // partial result still shows.
        if (paths.size() > 0) {
            for (PathItem pathInfo : (Iterable<PathItem>) CollectionsKt.toMutableList(paths)) {
                this.binding.videoView1.addMedia(new Attachment(pathInfo.path, "file"));
            }

            SlideAnimations.fadeSlideIn(binding.videoView1);
        }


        if (e != null) {

            Logger.d("erorr" + e.getMessage());


            e.printStackTrace();
        }


    }


    /**
     * Receives the media picker's selections and events. As an inner class, it reads the
     * fragment's binding and contentUriResolver directly.
     */
    public final class PickerListener implements PickerCallback {


        @Override
        public void onMediaSelected(List<MediaFolder> listOfSelectedPhotos, List<VideoFile> listofSelectedVideos) {
            Intrinsics.checkNotNullParameter(listOfSelectedPhotos, "listOfSelectedPhotos");
            Intrinsics.checkNotNullParameter(listofSelectedVideos, "listofSelectedVideos");

            if (listOfSelectedPhotos.size() > 0) {
                for (MediaFolder mediaFolder : (Iterable<MediaFolder>) CollectionsKt.toMutableList(listOfSelectedPhotos)) {
                    // Photos are added by their path as image attachments.
                    binding.videoView1.addMedia(new Attachment(mediaFolder.path, "image"));
                }

                SlideAnimations.fadeSlideIn(binding.videoView1);
            }

            if (listofSelectedVideos.size() > 0) {
                for (VideoFile videoFile : (Iterable<VideoFile>) CollectionsKt.toMutableList(listofSelectedVideos)) {
                    String scheme = videoFile.uri.getScheme();
                    // A content URI's path is not a file path, so such videos go to
                    // ImportFileHelper along with the device API level. Other schemes, such as
                    // file, are added from the URI path as video attachments. The scheme check is
                    // case-sensitive.
                    boolean isContentUri = StringsKt.startsWith(scheme, "content", false);
                    if(isContentUri){
                        ImportFileHelper resolver = contentUriResolver;
                        Intrinsics.checkNotNull(resolver);
                        resolver.importFromContentUri(videoFile.uri, Build.VERSION.SDK_INT);
                    }else{
                        binding.videoView1.addMedia(new Attachment(videoFile.uri.getPath(), "video"));
                    }

                }
                // The media view slides in after the loop, even when every video was handed to the
                // importer.
                SlideAnimations.fadeSlideIn(binding.videoView1);
            }
        }

        @Override
        public void onCaptureImage() {
            Toast.makeText(SenderFragment.this.requireContext(), "captureImage", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onClose() {
            Toast.makeText(SenderFragment.this.requireContext(), "Close on main screen", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onFolderClicked() {
            Toast.makeText(SenderFragment.this.requireContext(), "folderClicked", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onOpen() {
        }

        @Override
        public void onPermissionDenied() {

            Toast.makeText(SenderFragment.this.requireContext(),  "Permission denied :(", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStoragePermissionDenied() {


            Toast.makeText(SenderFragment.this.requireContext(), "Permission denied :(", Toast.LENGTH_LONG).show();

        }
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");

        // Only request code 20 is handled. If the permissions were granted, the document picker
        // opens. If the first two entries of StoragePermissions.PERMISSIONS need no rationale,
        // which after a denial means the user chose not to be asked again, the
        // suppressed-permission message appears; otherwise a plain denial toast is shown.
        if (requestCode == 20) {

            if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {

                openDocumentPicker();

            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, Arrays.copyOf(StoragePermissions.PERMISSIONS, 2))) {

                Toast.makeText(getContext(), R.string.suppressed_permission, Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(getContext(), "Permission denied", Toast.LENGTH_SHORT).show();
            }

        }
    }


    public final void openDocumentPicker() {
        // Proceeds when storage is mounted, even read-only. toggleMediaPanel flips the panel
        // first, which closes it when the file button was pressed from the open panel. The intent
        // then asks for any openable file type.
        if (AppHelper.isStorageMounted() || AppHelper.isStorageReadOnly()) {
            toggleMediaPanel();
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true); // Enable multi-select

            // The result returns to onActivityResult under this same request code.
            startActivityForResult(intent, 7845688);
        }else{
            Toast.makeText(requireActivity(), "Storage not available", Toast.LENGTH_SHORT).show();

        }

    }


}
