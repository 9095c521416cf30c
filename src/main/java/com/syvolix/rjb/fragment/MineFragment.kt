/*
 * Personal-center page that reuses the activity_setting layout, sets the top bar title and wires
 * four buttons. Feedback and about open their own activities, while privacy and agreement both
 * open PrivacyActivity.
 */
package com.syvolix.rjb.fragment

import com.syvolix.rjb.R
import com.syvolix.rjb.activty.AboutActivity
import com.syvolix.rjb.activty.FeedbackActivity
import com.syvolix.rjb.activty.PrivacyActivity
import com.syvolix.rjb.common.BaseListFragment
import kotlinx.android.synthetic.main.activity_setting.*
import org.jetbrains.anko.startActivity

class MineFragment : BaseListFragment() {
    override fun initContentViews() {
        super.initContentViews()
        topbar_setting.setTitle("个人中心")

        btn_feedback.setOnClickListener {
            requireActivity().startActivity<FeedbackActivity>()
        }
        btn_about.setOnClickListener {
            requireActivity().startActivity<AboutActivity>()
        }
        btn_privacy.setOnClickListener {
            // The privacy and agreement buttons differ only in the int passed to
            // PrivacyActivity.start: 1 here, 0 for btn_agreement.
            PrivacyActivity.start(activity, 1)
        }
        btn_agreement.setOnClickListener {
            PrivacyActivity.start(activity, 0)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_setting
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
}
