package com.zalvevel.remotecontrol.tv.view.fragment.channel

import app.databinding.ProgressListBinding
import com.zalvevel.remotecontrol.tv.view.fragment.base.BaseFragment

/** The Roku channel store's category list with its search field (edSearch). */
class StoreTypeFragment : BaseFragment<ProgressListBinding>(StoreTypeInflater)
