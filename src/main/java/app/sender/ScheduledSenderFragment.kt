/*
 * Runs the screen for composing a scheduled message: it shares the host activity's
 * CampaignViewModel, binds the layout, wires buttons and observers, and sets up the gallery
 * picker. Attachments arrive by three routes: gallery photos and videos through the
 * PickerCallback, content-URI videos through ImportFileHelper and then onResult, and documents
 * through ACTION_OPEN_DOCUMENT, pathHandler and then onPathsResult. Each route adds Attachments to
 * videoView1 and then replaces mediaList with a fresh copy of that view's tag. contactsViewModel,
 * senderBinding and pathHandler are lateinit and set in onCreateView, so every callback that uses
 * them must run after the view is created.
 */
package app.sender

import android.app.Activity.RESULT_OK
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.ViewModelProvider

import com.mediapicker.gallery.AppEnvironment
import com.mediapicker.gallery.PickerCallback
import com.mediapicker.gallery.selection.MediaSource
import com.mediapicker.gallery.selection.MediaFilter
import com.mediapicker.gallery.selection.MediaFolder
import com.mediapicker.gallery.selection.MediaOptions
import com.mediapicker.gallery.selection.SelectionRule
import com.mediapicker.gallery.selection.SelectionConfig
import app.logging.Logger
import app.media.ActionCallback
import app.media.ImportFileHelper
import app.media.picker.VideoFile
import permissions.dispatcher.PermissionUtils
import app.util.GalleryHolder
import viewmodel.CampaignViewModel
import com.torrenix.whatsbulk.BaseActivity
import com.torrenix.whatsbulk.R
import com.torrenix.whatsbulk.databinding.FragmentScheduledSenderBinding
import app.campaign.model.Attachment
import app.campaign.model.ContactTemplate
import com.torrenix.whatsbulk.helpers.AppHelper
import com.torrenix.whatsbulk.helpers.SlideAnimations
import pathhandler.PathHandler
import pathlistener.PathListener
import pathmodel.PathItem

/**
 * Serves as the picker callback for PathHandler and ImportFileHelper, since onCreateView passes
 * this fragment to both constructors.
 */
class ScheduledSenderFragment : Fragment(), PathListener.PathCallback, ActionCallback {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * Starts false to match the option buttons, which onCreateView hides at once; toggleMediaPanel
     * is the only code that changes it.
     */
    var isExpanded = false
    val noneValue = emptyList<Attachment>()
    /**
     * Refers to the same empty list as noneValue.
     */
    val defaultValue = noneValue

    lateinit var contactsViewModel: CampaignViewModel
    lateinit var senderBinding: FragmentScheduledSenderBinding
    lateinit var pathHandler: PathHandler
    /**
     * Exposed as a plain field with no getter or setter, so Java code reads and writes it
     * directly.
     */
    @JvmField
    var currentCampaign: ContactTemplate? = null
    /**
     * Nullable but assigned in onCreateView before the picker callback is registered, and the
     * video branch below relies on that with !!.
     */
    var contentVideoHandler: ImportFileHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the activity, not the fragment, so other fragments of the same activity get
        // this same CampaignViewModel instance.
        contactsViewModel = ViewModelProvider(requireActivity()).get(CampaignViewModel::class.java)

        senderBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_scheduled_sender,
            container,
            false
        )

        senderBinding.setViewModel(contactsViewModel)
        // Uses the view's lifecycle rather than the fragment's, so LiveData bindings stop when the
        // view is destroyed even if the fragment is kept.
        senderBinding.lifecycleOwner = this.viewLifecycleOwner
        // PathHandler gets this fragment as its PathCallback, so the document paths handled in
        // onActivityResult come back through a callback on this class.
        pathHandler = PathHandler(requireContext(), this)
        contentVideoHandler = ImportFileHelper(requireContext(), this, requireActivity())
        SlideAnimations.hideInstantly(senderBinding.wPickImage)
        SlideAnimations.hideInstantly(senderBinding.wPickFile)
        SlideAnimations.hideInstantly(senderBinding.videoView1)
        requireActivity().title = "Send Message"

        // Creating a channel with an id that already exists adds no duplicate, so running this on
        // every view creation is harmless.
        val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// Notification channels are required on Android O and above
            val channel =
                NotificationChannel(
                    "first",
                    "default",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            manager.createNotificationChannel(channel)
        }

        // Template, signature and clear are the Java page's ActionClickListener codes 0, 1 and 2.
        senderBinding.addTemplate.setOnClickListener(ActionClickListener(this, 0))
        senderBinding.addSignature.setOnClickListener(ActionClickListener(this, 1))
        // A picked signature goes in at the cursor; the chosen campaign is kept in currentCampaign
        // for the unsubscribe switch.
        contactsViewModel.selectedMessage.observe(viewLifecycleOwner, ScheduledSenderObserver(this, 0))
        contactsViewModel.selectedCampaign.observe(viewLifecycleOwner, ScheduledSenderObserver(this, 1))
        senderBinding.deleteAll.setOnClickListener(ActionClickListener(this, 2))
        // Opens the option buttons if they are hidden and closes them if they are shown.
        senderBinding.wPickGallery.setOnClickListener {
            toggleMediaPanel()
        }


        // Selection limits for the gallery picker
        val rulesBuilder = SelectionConfig.Builder()
        // Up to 20 photos and 5 videos can be picked per selection, and a selection with none of
        // either is accepted.
        rulesBuilder.addMinPhotos(SelectionRule.MinPhotos(0, "minimum 0 photos can be selected "))
        rulesBuilder.addMinVideos(SelectionRule.MinVideos("minimum 0 videos can be selected "))
        rulesBuilder.addMaxPhotos(SelectionRule.MaxPhotos(20, "Maximum 20 photos can be selected "))
        rulesBuilder.addMaxVideos(SelectionRule.MaxVideos(5, "Maximum 5 videos can be selected"))

        // Replaced each time the view is created, so the callback below always refers to the
        // current binding and view model.
        GalleryHolder.appEnvironment =
            AppEnvironment(
                requireContext(),
                "com.torrenix.whatsbulk.provider",
                object : PickerCallback {
                    override fun onOpen() {

                    }

                    override fun onMediaSelected(
                        listOfSelectedPhotos: List<MediaFolder>,
                        listOfSelectedVideos: List<VideoFile>
                    ) {

                        // Each picked photo becomes an Attachment of type "image". For example,
                        // three photos add three attachments, and mediaList is then replaced once
                        // with everything videoView1 holds.
                        if (listOfSelectedPhotos.isNotEmpty()) {
                            listOfSelectedPhotos.toList().forEach {
                                senderBinding.videoView1.addMedia(
                                    Attachment(
                                        it.path,
                                        "image"
                                    )
                                )
                            }
                            // Copies the collection held in the view's tag into a new ArrayList,
                            // so mediaList gets its own list of every Attachment the view holds,
                            // not only this selection. The tag must hold a Collection of
                            // Attachment at this point.
                            val list =
                                java.util.ArrayList<Attachment>(senderBinding.videoView1.getTag() as Collection<Attachment>)
                            contactsViewModel.mediaList.value = list
                            SlideAnimations.fadeSlideIn(senderBinding.videoView1)

                        }

                        // With one file-scheme video and one content-scheme video, only the first
                        // is added here; the second is added later through onResult.
                        if (listOfSelectedVideos.isNotEmpty()) {
                            listOfSelectedVideos.toList().forEach {

                                // Videos with a content URI go through contentVideoHandler, and
                                // onResult adds their paths later, to the view and mediaList.
                                // Videos with any other scheme use the URI path directly.
                                if (it.uri.scheme.orEmpty().startsWith("content", false)) {
                                    // The API level is passed along so ImportFileHelper can choose
                                    // how to read the URI on this device.
                                    contentVideoHandler!!.importFromContentUri(it.uri, Build.VERSION.SDK_INT)

                                } else {
                                    senderBinding.videoView1.addMedia(
                                        Attachment(
                                            it.uri.path,
                                            "video"
                                        )
                                    )
                                }
                            }

                            // Same tag copy as in the photo branch, so mediaList stays in step
                            // with videoView1 after the video loop.
                            val list =
                                java.util.ArrayList<Attachment>(senderBinding.videoView1.getTag() as Collection<Attachment>)
                            contactsViewModel.mediaList.value = list
                            SlideAnimations.fadeSlideIn(senderBinding.videoView1)

                        }
                    }

                    override fun onFolderClicked() {
                        Toast.makeText(requireContext(), "folderClicked", Toast.LENGTH_LONG).show()
                    }

                    override fun onCaptureImage() {
                        Toast.makeText(requireContext(), "captureImage", Toast.LENGTH_LONG).show()
                    }

                    override fun onPermissionDenied() {
                        Toast.makeText(requireContext(), "Permission denied :(", Toast.LENGTH_LONG).show()
                    }

                    override fun onStoragePermissionDenied() {
                        Toast.makeText(requireContext(), "Permission denied :(", Toast.LENGTH_LONG).show()
                    }

                    override fun onClose() {
                        Toast.makeText(requireContext(), "Close on main screen", Toast.LENGTH_LONG).show()
                    }
                },
                false,
                false,
                MediaOptions(0),
                MediaFilter(0),
                AppEnvironment.Settings.MediaType.ALL,
                SelectionConfig(rulesBuilder.rules.toList()),
                MediaOptions(0),
                AppEnvironment.Labels("", ""),
                true,
                MediaSource(0)
            )

        // w_pick_image opens the gallery, w_pick_file the documents (after the permission check).
        senderBinding.wPickImage.setOnClickListener(ActionClickListener(this, 4))
        senderBinding.wPickFile.setOnClickListener(ActionClickListener(this, 5))

        // Registered before isChecked is set below, so the listener sees that reset.
        senderBinding.unsubscribe.setOnCheckedChangeListener(CheckedChangeListener(this, 0))

        // The listener fires only if this changes the state, so the unsubscribe flag is written here
        // only when the box was checked.
        senderBinding.unsubscribe.isChecked = false
        return senderBinding.root
    }

    /**
     * Flips the state first, so the rotation, the icon and the slide direction all follow the new
     * value. For example, false becomes true, which gives rotate_up, the close icon and both
     * buttons sliding in.
     */
    fun toggleMediaPanel() {
        // Toggle state

        isExpanded = !isExpanded

        // Animate icon rotation
        val rotation =
            if (isExpanded) R.anim.rotate_up else R.anim.rotate_down
        // A linear interpolator gives the icon a constant-speed turn.
        val animation =
            AnimationUtils.loadAnimation(requireActivity(), rotation).apply {
                interpolator = LinearInterpolator()
            }

        senderBinding.wPickGallery.startAnimation(animation)

        // Update icon image and show or hide the media options
        if (isExpanded) {
            senderBinding.wPickGallery.setImageResource(R.drawable.ic_close_24)
            SlideAnimations.fadeSlideIn(senderBinding.wPickImage)
            SlideAnimations.fadeSlideIn(senderBinding.wPickFile)
        } else {
            senderBinding.wPickGallery.setImageResource(R.drawable.ic_image_gallery)
            SlideAnimations.fadeSlideOut(senderBinding.wPickImage)
            SlideAnimations.fadeSlideOut(senderBinding.wPickFile)
        }
    }

    /**
     * Uses the root view's window token and flag 0, so the soft keyboard is hidden for that
     * window.
     */
    fun hideKeyboard() {
        val manager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(senderBinding.root.windowToken, 0)
    }

    fun openFilePicker() {
        // Stops with a toast only when both AppHelper checks return false; if either is true, the
        // picker opens.
        if (!AppHelper.isStorageMounted() && !AppHelper.isStorageReadOnly()) {
            Toast.makeText(requireActivity(), "Storage not available", Toast.LENGTH_SHORT).show()
            return
        } else {
            // Flips the panel from its current state before the system picker covers the screen.
            toggleMediaPanel()
            val filePickerIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            filePickerIntent.addCategory(Intent.CATEGORY_OPENABLE)
            // Documents and audio: one MIME type per entry of EXTRA_MIME_TYPES.
            filePickerIntent.type = "*/*"
            filePickerIntent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/*", "audio/*"))
            filePickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            // onActivityResult acts only on this same request code, so the two values must change
            // together.
            startActivityForResult(filePickerIntent, 7845688)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, or results with no data, are dropped without any message.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 7845688) {
                // The selection read from the intent goes to pathHandler, and the resulting paths
                // are handled in onPathsResult.
                val list = GalleryHolder.getSelectedFromIntent(data)
                pathHandler.handlePaths(list)

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Tied to this fragment's lifecycle, so results sent under "requestKey" are delivered only
        // while it is at least started.
        parentFragmentManager.setFragmentResultListener("requestKey", this, ResultListener())


    }

    /**
     * Reads the "bundleKey" string from each result into a local variable.
     */
    class ResultListener : FragmentResultListener {
        override fun onFragmentResult(requestKey: String, bundle: Bundle) {
            var message: String? = bundle.getString("bundleKey")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // findItem returns null when the host's menu has no such item. No menu is inflated here,
        // so these ids must already come from the host.
        val item: MenuItem? = menu.findItem(R.id.action_home)
        if (item != null) {
            item.isVisible = true
        }
        menu.setGroupVisible(R.id.options, true)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for the two handled ids and false for every other id, so other handlers can
        // still act on it.
        when (item.itemId) {
            R.id.action_home -> {
                // This page lives in SenderPagerActivity, not BaseActivity: home is reached by starting BaseActivity.
                startActivity(Intent(requireContext(), BaseActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            }
            R.id.action_timeline_delete -> {
                contactsViewModel.deleteTimeline()
            }
            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Called by ImportFileHelper for content-URI videos. It does not call fadeSlideIn because the
     * video branch of onMediaSelected already showed videoView1.
     */
    override fun onResult(
        path: String?,
        isGoogleDrive: Boolean
    ) {
        // Paths flagged as Google Drive are not attached; only a toast is shown.
        if (isGoogleDrive) {
            Toast.makeText(activity, "the location is from google drive", Toast.LENGTH_SHORT).show()
        } else {
            senderBinding.videoView1.addMedia(Attachment(path, "video"))
            // Copies the whole tag again, so mediaList also keeps the attachments added before
            // this video.
            contactsViewModel.mediaList.value =
                java.util.ArrayList<Attachment>(senderBinding.videoView1.getTag() as Collection<Attachment>)
        }
    }

    override fun onCancel() {
        TODO()
    }

    override fun onComplete() {
        TODO()
    }

    /**
     * Paths and error are handled separately, so a call with both attaches what came through and
     * also logs the error.
     */
    override fun onPathsResult(error: Throwable?, paths: List<*>) {

        if (paths.size > 0) {
            // Entries that are not PathItem are dropped. For example, five paths with four
            // PathItems give four "file" attachments, and mediaList is still refreshed even if
            // none match.
            val pathItems = paths.filterIsInstance<PathItem>()
            pathItems.forEach {
                senderBinding.videoView1.addMedia(
                    Attachment(
                        it.path,
                        "file"
                    )
                )
            }
            val list =
                java.util.ArrayList<Attachment>(senderBinding.videoView1.getTag() as Collection<Attachment>)
            contactsViewModel.mediaList.value = list
            SlideAnimations.fadeSlideIn(senderBinding.videoView1)

        }
        // Logs the message and prints the stack trace; nothing is shown to the user.
        if (error != null) {
            Logger.d("erorr" + error.message)
            error.printStackTrace()
        }
    }

    override fun onRefresh() {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 18 is handled; any other code is ignored.
        when (requestCode) {
            18 -> {
                // Passes when every entry in grantResults is a grant, and then the document picker
                // opens straight away.
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    openFilePicker()
                } else {
                    // After a denial this is false when the system will no longer show the prompt,
                    // so the suppressed_permission message is shown; otherwise a plain denial
                    // toast is shown.
                    val showRationale = PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PermissionRequests.REQUIRED_PERMISSIONS
                    )
                    if (!showRationale) {
                        Toast.makeText(
                            activity,
                            R.string.suppressed_permission,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show()
                    }
                }
            }

        }
    }
}
