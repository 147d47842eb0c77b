/*
 * Shows a version screen with a message, a sub text and a continue button. Its view model is
 * filled from the host bridge's config and string manager, then bound to the layout. A press on
 * the continue button is handed back to the host bridge.
 */
package com.obratia.core_ui.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obratia.core_ui.BR
import com.obratia.core_ui.ModuleManager
import com.obratia.core_ui.R
import com.obratia.core_ui.utility.StringManager
import com.obratia.core_ui.viewmodels.VersionActivityViewModel

class VersionActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var viewModel: VersionActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must be filled before the layout below binds it.
        viewModel = VersionActivityViewModel()
        // The activity is the view model's click listener, so the layout's button clicks arrive in
        // onClick below.
        viewModel.onClickListener = this
        viewModel.subText = ModuleManager.getHostBridge().getConfig().getVersionSubText()
        viewModel.versionMessage = ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.force_upgrade)
        viewModel.continueButtonText = ModuleManager.getHostBridge().getStringManager().getString(StringManager.ID.continue_key)
        val binding: ViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_version)
        binding.setVariable(BR.viewModel, viewModel)
        // Applies the bound values at once rather than waiting for the next frame.
        binding.executePendingBindings()
        binding.lifecycleOwner = this
    }

    override fun onClick(view: View?) {
        // Only the continue button's id acts; clicks from other views, or a null view, fall
        // through and do nothing.
        when (view?.id) {
            R.id.version_continue_button -> {
                ModuleManager.getHostBridge().onVersionUpdateClick(applicationContext)
            }
        }
    }
}
