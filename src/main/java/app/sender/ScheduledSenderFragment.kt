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
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.c0_2
import androidx.lifecycle.ViewModelProvider

import app.gallery.AppEnvironment
import app.gallery.listener.MediaPickerListener
import app.gallery.model.CameraSpec
import app.gallery.model.GridSpec
import app.gallery.model.MediaFolder
import app.gallery.model.PickerStyle
import app.gallery.model.SelectionRule
import app.gallery.model.SelectionRules
import app.logging.Logger
import app.media.ActionCallback
import app.media.ImportFileHelper
import app.media.picker.VideoFile
import permissions.dispatcher.PermissionUtils
import app.requests.PermissionRequests
import app.util.GalleryHolder
import app.campaign.viewmodel.CampaignViewModel
import com.torrenix.whatsbulk.BaseActivity
import com.torrenix.whatsbulk.R
import com.torrenix.whatsbulk.databinding.FragmentScheduledSenderBinding
import com.torrenix.whatsbulk.db.models.MediaGroup
import com.torrenix.whatsbulk.db.models.MediaItem
import com.torrenix.whatsbulk.helpers.AppHelper
import com.torrenix.whatsbulk.helpers.SlideAnimations
import dd.D
import dd.E
import e.v
import h2.a_2.a_3
import j2.a_2
import sd.o0

class ScheduledSenderFragment : Fragment(), a_3, ActionCallback {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    lateinit var mediaItems: MediaItem
    var isExpanded = false
    val noneValue = dd.i_2.a
    val defaultValue = noneValue

    lateinit var contactsViewModel: CampaignViewModel
    lateinit var senderBinding: FragmentScheduledSenderBinding
    lateinit var handlePathOz: v
    var contentVideoHandler: ImportFileHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        contactsViewModel = ViewModelProvider(requireActivity()).get(CampaignViewModel::class.java)

        senderBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_scheduled_sender,
            container,
            false
        )

        senderBinding.viewModel = contactsViewModel
        // Binds LiveData updates to the view's lifecycle, so the layout stops updating once the
        // view is destroyed.
        senderBinding.lifecycleOwner = this.viewLifecycleOwner
        handlePathOz = v(requireContext(), this)
        contentVideoHandler = ImportFileHelper(requireContext(), this, requireActivity())
        // The media options and the media strip start hidden. toggleMediaPanel and fadeSlideIn
        // reveal them.
        SlideAnimations.hideInstantly(senderBinding.rightLayout)
        SlideAnimations.hideInstantly(senderBinding.leftLayout)
        SlideAnimations.hideInstantly(senderBinding.groupVideoView)
        requireActivity().title = "Send Message"

        val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {// Notification channels are required on Android O and above
            val channel =
                NotificationChannel(
                    "first",
                    "default",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            // Creating a channel that already exists with the same id is allowed, so this can run
            // on every view creation.
            manager.createNotificationChannel(channel)
        }

        senderBinding.secondButton.setOnClickListener { }
        senderBinding.firstButton.setOnClickListener { }
        // Only an empty selection resets the counters, clears the media strip and mediaList, and
        // disables firstButton. A non-empty selection updates only the count.
        contactsViewModel.selectedContacts.observe(viewLifecycleOwner, { data ->
            if (data.isEmpty()) {
                senderBinding.firstButton.isEnabled = false
                senderBinding.selectedContactsTextViewValue.text = DEFAULT_ZERO.toString()
                senderBinding.blockContactsTextViewValue.text = DEFAULT_ZERO.toString()
                senderBinding.groupVideoView.removeAllViews()
                contactsViewModel.mediaList.h(emptyList())
                senderBinding.expectedcostTextView.text =
                    "Total Estimated cost is " + dd.i_2.a + " whatsapp conversation."
                // The auto-reply text is restored from currentCampaign only when a campaign is
                // set.
                if (contactsViewModel.selectedCampaign.value != null) {
                    senderBinding.autoReply.text = contactsViewModel.selectedCampaign.value!!.autoReply
                }
            } else {
                senderBinding.selectedContactsTextViewValue.text = data.size.toString()
            }
        })
        senderBinding.thirdButton.setOnClickListener { }
        senderBinding.imageView.setOnClickListener {
            toggleMediaPanel()
        }


        // Selection limits for the gallery picker
        val rulesBuilder = SelectionRules.Builder()
        // Photo selection is limited to 0–20 items and video selection to 0–5 items.
        rulesBuilder.minPhotos(SelectionRule.MinPhotos(0, "minimum 0 photos can be selected "))
        rulesBuilder.minVideos(SelectionRule.MinVideos("minimum 0 videos can be selected "))
        rulesBuilder.maxPhotos(SelectionRule.MaxPhotos(20, "Maximum 20 photos can be selected "))
        rulesBuilder.maxVideos(SelectionRule.MaxVideos(5, "Maximum 5 videos can be selected"))

        // The picker config is replaced on every onCreateView, and its listener writes into this
        // view's senderBinding.
        GalleryHolder.appEnvironment =
            AppEnvironment(
                requireContext(),
                "com.torrenix.whatsbulk.provider",
                object : MediaPickerListener {
                    override fun onDismiss() {

                    }

                    override fun onMediaSelected(
                        listOfSelectedPhotos: MutableList<MediaFolder>,
                        listofSelectedVideos: MutableList<VideoFile>
                    ) {

                        if (listOfSelectedPhotos.isNotEmpty()) {
                            listOfSelectedPhotos.E().forEach {
                                senderBinding.groupVideoView.addMedia(
                                    MediaGroup(
                                        it.path,
                                        "image"
                                    )
                                )
                            }
                            // Copies the collection held in the view's tag into a new ArrayList,
                            // so mediaList gets its own list of every MediaGroup the view holds,
                            // not only this selection. The tag must hold a Collection of
                            // MediaGroup at this point.
                            val list =
                                java.util.ArrayList<MediaGroup>(senderBinding.groupVideoView.getTag() as Collection<MediaGroup>)
                            contactsViewModel.mediaList.h(list)
                            SlideAnimations.fadeSlideIn(senderBinding.groupVideoView)

                        }

                        if (listofSelectedVideos.isNotEmpty()) {
                            listofSelectedVideos.E().forEach {

                                // Videos with a content URI go through contentVideoHandler, and
                                // onResult adds their paths later. onResult updates only the view,
                                // not mediaList. Videos with any other scheme use the URI path
                                // directly.
                                if (it.uri.scheme.o0("content", false)) {
                                    contentVideoHandler!!.getPath(it.uri, Build.VERSION.SDK_INT)

                                } else {
                                    senderBinding.groupVideoView.addMedia(
                                        MediaGroup(
                                            it.uri.path,
                                            "video"
                                        )
                                    )
                                }
                            }

                            // Photos and videos each push their own copy, so when both lists are
                            // non-empty, mediaList is set twice and the second copy includes both.
                            val list =
                                java.util.ArrayList<MediaGroup>(senderBinding.groupVideoView.getTag() as Collection<MediaGroup>)
                            contactsViewModel.mediaList.h(list)
                            SlideAnimations.fadeSlideIn(senderBinding.groupVideoView)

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

                    override fun onPermissionDeniedAgain() {
                        Toast.makeText(requireContext(), "Permission denied :(", Toast.LENGTH_LONG).show()
                    }

                    override fun onCloseClicked() {
                        Toast.makeText(requireContext(), "Close on main screen", Toast.LENGTH_LONG).show()
                    }
                },
                false,
                false,
                PickerStyle(0),
                GridSpec(0),
                AppEnvironment.MediaType.PhotosAndVideos,
                SelectionRules(rulesBuilder.rules.D()),
                PickerStyle(0),
                AppEnvironment.Captions("", ""),
                true,
                CameraSpec(0)
            )

        senderBinding.rightLayout.setOnClickListener {
            openFilePicker()
        }
        senderBinding.leftLayout.setOnClickListener {
            toggleMediaPanel()
        }

        senderBinding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                senderBinding.topLayout.visibility = View.VISIBLE
            } else {
                senderBinding.topLayout.visibility = View.GONE
            }
        }

        contactsViewModel.recipients.observe(requireActivity(), { data ->

            if (data.isEmpty()) {
                senderBinding.expectedcostTextView.text =
                    "Total Estimated cost is " + dd.i_2.a + " whatsapp conversation."
            } else {
                // Counts one conversation per recipient: 12 recipients give "Total Estimated cost
                // is 12 whatsapp conversation."
                senderBinding.expectedcostTextView.text =
                    "Total Estimated cost is " + data.size + " whatsapp conversation."
            }
        })

        // The listener fires only if this changes the state, so topLayout is hidden here only when
        // the box was checked.
        senderBinding.checkBox.isChecked = false
        return senderBinding.root
    }

    /**
     * Flips isExpanded first, so the rotation, the icon and the slide direction all follow the new
     * state.
     */
    fun toggleMediaPanel() {
        // Toggle state

        isExpanded = !isExpanded

        // Animate icon rotation
        val rotation =
            if (isExpanded) R.anim.rotate_up else R.anim.rotate_down
        val animation =
            AnimationUtils.loadAnimation(requireActivity(), rotation).apply {
                interpolator = LinearInterpolator()
            }

        senderBinding.imageView.startAnimation(animation)

        // Update icon image and show or hide the media options
        if (isExpanded) {
            senderBinding.imageView.setImageResource(R.drawable.ic_close_24)
            SlideAnimations.fadeSlideIn(senderBinding.rightLayout)
            SlideAnimations.fadeSlideIn(senderBinding.leftLayout)
        } else {
            senderBinding.imageView.setImageResource(R.drawable.ic_image_gallery)
            SlideAnimations.fadeSlideOut(senderBinding.rightLayout)
            SlideAnimations.fadeSlideOut(senderBinding.leftLayout)
        }
    }

    fun openFilePicker() {
        // Shows the toast only when storage is neither mounted nor read-only. In every other case
        // the picker opens.
        if (!AppHelper.isStorageMounted() && !AppHelper.isStorageReadOnly()) {
            Toast.makeText(requireActivity(), "Storage not available", Toast.LENGTH_SHORT).show()
            return
        } else {
            // This flips isExpanded, so the panel collapses only if it was open when the picker is
            // launched.
            toggleMediaPanel()
            val filePickerIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            filePickerIntent.addCategory(Intent.CATEGORY_OPENABLE)
            filePickerIntent.type = "application/*|audio/*"
            filePickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            // This request code must match the one checked in onActivityResult, or the picked
            // files are ignored.
            startActivityForResult(filePickerIntent, 7845688)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a result without data is dropped without any message.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 7845688) {
                val list = GalleryHolder.getSelectedFromIntent(data)
                handlePathOz.o(list)

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        n0()

        B().c0(this, ResultListener())


    }

    class ResultListener : c0_2 {
        override fun a(bundle: Bundle, requestKey: String) {
            var message: String? = bundle.getString("bundleKey")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val item: MenuItem? = menu.findItem(R.id.action_home)
        if (item != null) {
            item.isVisible = true
        }
        menu.setGroupVisible(R.id.options, true)
    }


    /**
     * Returns true for the home and timeline-delete items and false for any other item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_home -> {
                (requireActivity() as BaseActivity).navigateToMenuItem(R.id.nav_home)
            }
            R.id.action_timeline_delete -> {
                contactsViewModel.clearHistory()
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun onResult(
        path: String?,
        isGoogleDrive: Boolean
    ) {
        // Google Drive locations are not added, and only a toast is shown.
        if (isGoogleDrive) {
            Toast.makeText(activity, "the location is from google drive", Toast.LENGTH_SHORT).show()
        } else {
            senderBinding.groupVideoView.addMedia(MediaGroup(path, "video"))
        }
    }

    override fun onCancel() {
        TODO()
    }

    override fun onComplete() {
        TODO()
    }

    /**
     * Paths are added before the error is checked, so files that did resolve are kept even when an
     * error is reported with them.
     */
    override fun l(error: Throwable?, listPathOz: List<a_2>) {

        if (listPathOz.size > 0) {
            val listPaths = listPathOz.E()
            listPaths.forEach {
                senderBinding.groupVideoView.addMedia(
                    MediaGroup(
                        it.b,
                        "file"
                    )
                )
            }
            val list =
                java.util.ArrayList<MediaGroup>(senderBinding.groupVideoView.getTag() as Collection<MediaGroup>)
            contactsViewModel.mediaList.h(list)
            SlideAnimations.fadeSlideIn(senderBinding.groupVideoView)

        }
        if (error != null) {
            Logger.d("erorr" + error.message)
            error.printStackTrace()
        }
    }

    override fun onDismissed() {}

    override fun onRefresh() {
        TODO()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            18 -> {
                // Request code 18 retries openFilePicker once every result is granted.
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    openFilePicker()
                } else {
                    val permissionR = PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PermissionRequests.STORAGE
                    )
                    // When no rationale should be shown, the suppressed_permission message is
                    // used. Otherwise a plain denial toast is shown.
                    if (!permissionR) {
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
