/*
 * Collects a playlist name and a link and passes them to the activity-scoped CastIPTVViewModel.
 * The bound layout shows errors through that ViewModel's observable fields (isErrorNamePlaylist,
 * errorNameMessage, isErrorUrl, textLoadingDownload, booleanFetchingPlaylist), which the watchers
 * and the Add button set. initViews clears the error flags, binds the ViewModel, attaches the
 * watchers and then wires the Add button, in that order. The dialog closes itself when
 * parserSuccess emits true.
 */
package com.zalvevel.remotecontrol.tv.view.dialog.castiptv

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.zalvevel.remotecontrol.tv.R
import app.databinding.IptvInputBinding
import com.zalvevel.remotecontrol.tv.viewmodel.cast.castiptv.CastIPTVViewModel
import com.zalvevel.remotecontrol.tv.view.dialog.castmedia.BaseDialogCastMedia
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DialogM3uUrlLink: BaseDialogCastMedia<IptvInputBinding>() {
    /**
     * Replaces the base class's translucent default theme for this input dialog.
     */
    override fun getThemeResId(): Int = R.style.InputDialog
    /**
     * isIPTVChannel from the navigation arguments decides whether Add stores the link directly or
     * fetches and parses it.
     */
    private val navArgs by navArgs<DialogM3uUrlLinkArgs>()
    override fun getLayoutId(): Int = R.layout.dialog_m3u_url_link

    private val viewModel: CastIPTVViewModel by activityViewModels()

    override fun initViews() {
        // The ViewModel lives as long as the activity, so error flags left from an earlier showing
        // of this dialog would otherwise appear at once.
        viewModel.isErrorUrl.set(false)
        viewModel.isErrorNamePlaylist.set(false)
        binding.apply {
            viewModel = this@DialogM3uUrlLink.viewModel
        }
        binding.apply {
            this@DialogM3uUrlLink.setupTextWatchers()
        }
        setupAddButton()
    }
    private fun setupTextWatchers() {
        binding.nameLabel.setOnClickListener {
            viewModel.isErrorNamePlaylist.set(false)
            binding.nameInput.setText("")
        }
        binding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Runs on every edit. An empty name sets the please-enter message, and anything else
            // clears the error. A name of only spaces clears it here, yet the Add button trims it
            // and rejects it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = s.toString()
                if (input.isEmpty()) {
                    viewModel.errorNameMessage.set(getString(R.string.please_enter_your_name_playlist))
                    viewModel.isErrorNamePlaylist.set(true)
                } else {
                    viewModel.isErrorNamePlaylist.set(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.urlInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                viewModel.booleanDoneParser.set(true)
            }

            // isErrorUrl is cleared on each keystroke, so the URL error set by Add goes away as
            // soon as the user types. If isError is true, the try-again text and
            // booleanFetchingPlaylist are set first. The URL check that follows can reset
            // booleanFetchingPlaylist to false when the input is valid or empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.booleanDoneParser.set(true)
                val input = s.toString().trim()
                viewModel.isErrorUrl.set(false)

                if (viewModel.isError.get() != null && viewModel.isError.get() == true) {
                    viewModel.textLoadingDownload.set(getString(R.string.please_try_again_later))
                    viewModel.booleanFetchingPlaylist.set(true)
                }

                // An empty field counts as acceptable, so clearing the input hides the indicator.
                // Text such as "my list" fails WEB_URL and sets only the invalid-URL text;
                // isErrorUrl stays false until Add is pressed.
                if (Patterns.WEB_URL.matcher(input).matches() || input.isEmpty()) {
                    viewModel.booleanFetchingPlaylist.set(false)
                    viewModel.isErrorUrl.set(false)
                } else {
                    viewModel.textLoadingDownload.set(getString(R.string.error_invalid_url))
                }
            }


            override fun afterTextChanged(s: Editable?) {

            }
        })
        // Tapping the URL label clears both error flags, not just the URL one, and then empties
        // the link field.
        binding.urlLabel.setOnClickListener {
            viewModel.isErrorUrl.set(false)
            viewModel.isErrorNamePlaylist.set(false)
            binding.urlInput.setText("")
        }
    }

    /**
     * Observed with viewLifecycleOwner, so the observer is dropped with the view. A false value
     * leaves the dialog open.
     */
    override fun observeViewModel() {
        viewModel.parserSuccess.observe(viewLifecycleOwner) {
            if (it) dialog?.dismiss()
        }
    }


    /**
     * The Add button: with a name and a valid link, the link is fetched and parsed as an m3u list
     * (or, for a channel link, stored as one playlist row once it answers); the dialog closes on
     * parserSuccess. An empty name or an invalid link shows its message and adds nothing.
     */
    private fun setupAddButton() {
        // Checks run in order: name, then link, then the channel flag. With both fields empty,
        // only the name error is shown.
        binding.root.findViewById<android.view.View>(R.id.textPlayIpTv).setOnClickListener {
            val name = binding.nameInput.text.toString().trim()
            val url = binding.urlInput.text.toString().trim()
            if (name.isEmpty()) {
                viewModel.errorNameMessage.set(getString(R.string.please_enter_your_name_playlist))
                viewModel.isErrorNamePlaylist.set(true)
            } else if (url.isEmpty() || !Patterns.WEB_URL.matcher(url).matches()) {
                viewModel.textLoadingDownload.set(getString(R.string.error_invalid_url))
                viewModel.isErrorUrl.set(true)
            } else if (navArgs.isIPTVChannel) {
                viewModel.insertPlaylistIPTV(
                    com.zalvevel.remotecontrol.tv.model.castiptv.PlayListIPTV(0L, name, 1, "", url, true)
                )
            } else {
                viewModel.getLinkFromUrl(name, url)
            }
        }
    }
}
