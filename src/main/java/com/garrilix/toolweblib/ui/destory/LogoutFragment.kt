/*
 * Shows the web page named by the "url" argument in the layout's web view and gives the
 * data-binding layout a handler object. The binding is inflated in onCreateView, which also asks
 * for a light status bar, and the URL is loaded in onViewCreated, once the binding exists. The
 * handler either passes the host activity and this fragment to the configured controller's
 * onLogout or finishes the host activity.
 */
package com.garrilix.toolweblib.ui.destory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrilix.toolweblib.ToolWebManager
import com.garrilix.toolweblib.WebController
import com.garrilix.toolweblib.databinding.LibToolWebFragmentLogoutBinding
import unnamed.StatusBarUtils

class LogoutFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var mDatabinding: LibToolWebFragmentLogoutBinding

    private fun loadArgumentUrl() {
        val url: String? = arguments?.getString("url")
        // A missing "url" argument is passed on as an empty string rather than null.
        mDatabinding.webView.loadUrl(if (url == null) "" else url)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDatabinding = LibToolWebFragmentLogoutBinding.inflate(inflater, container,false)
        mDatabinding.setLogoutHandler(LogoutHandler())
        StatusBarUtils.setLightStatusBar(requireActivity(),true)
        return mDatabinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadArgumentUrl()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class LogoutHandler{
        fun logout(){
           // With no controller configured, logout does nothing.
           ToolWebManager.config.controller?.let {
               it.onLogout(requireActivity(),this@LogoutFragment)
           }
        }
        fun exitActivity(){
            // requireActivity throws if the fragment is no longer attached.
            requireActivity().finish()
        }
    }
}
