/*
 * An about screen: initView makes the third text open a web page and fills a year placeholder in
 * the second text; initData loads nothing.
 */
package com.lorrovex.hyxs.ui.activity.common

import android.content.Intent
import android.net.Uri
import app.binding.ThreeTextBinding2
import com.lorrovex.hyxs.ui.bases.BaseBindActivity
import java.util.Calendar

class AboutActivity : BaseBindActivity<ThreeTextBinding2>() {

    override fun initData() {
    }

    override fun createViewBinding(): ThreeTextBinding2 = ThreeTextBinding2.inflate(layoutInflater)

    /**
     * The year replacement below is case-sensitive and replaces every "[year]"; text without it
     * stays unchanged.
     */
    override fun initView() {
        val binding = viewBinding as ThreeTextBinding2
        binding.thirdText.setOnClickListener {
            // ACTION_VIEW lets the system pick an app that can show the web address.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn")))
        }

        // Fill the "[year]" placeholder with the current year
        binding.secondText.text = binding.secondText.text.toString()
            .replace("[year]", Calendar.getInstance().get(Calendar.YEAR).toString(), false)
    }

}
