/*
 * Builds an about screen with a toolbar back icon, a version line, a feedback link that opens a
 * mail composer through FeedbackMailer with device details in the subject, and a terms-and-privacy
 * sentence whose two labels are tappable spans that open web pages. The annotated fields are
 * filled by ButterKnife.bind, which must run after setContentView because the generated binding
 * looks each view up in the inflated layout. The options menu is emptied, and the toolbar home
 * button closes the screen.
 */
package com.talsaria.periodcalendar.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fw.basemodules.a.a_2;
import com.talsaria.periodcalendar.R;
import com.talsaria.periodcalendar.util.FeedbackMailer;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mTopToolBar;
    @BindView(R.id.version)
    TextView mVersion;
    @BindView(R.id.feedback)
    TextView mFeedback;
    @BindView(R.id.id_terms_privacy)
    TextView mTermsAndPrivacy;

    @OnClick(R.id.feedback)
    public void feedbackClick() {
        // The subject is the formatted feedback_email_subject string followed by a bracketed
        // device tag; for brand Acme, model X1 and release 9 the tag reads (Acme X1_9_ followed by
        // FeedbackMailer's version info).
        FeedbackMailer.sendFeedback(this, getString(R.string.feedback_email_subject, a_2.c(this)) + "(" + Build.BRAND + " " + Build.MODEL + "_" + Build.VERSION.RELEASE + "_" + FeedbackMailer.getVersionInfo(this) + ")");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);

        setSupportActionBar(mTopToolBar);
        mTopToolBar.setNavigationIcon(R.drawable.ic_black_back);

        setTitle(getString(R.string.about));

        mVersion.setText(getString(R.string.version) + " 1.0.7.2");

        try {
            String terms = getString(R.string.terms);
            String privacy = getString(R.string.privacy);

            // Both labels are formatted into one sentence and then located with indexOf, which
            // finds the first occurrence; if a label is absent the index is -1, setSpan throws,
            // and the outer catch leaves the view without the styled text.
            String content = getString(R.string.terms_and_privacy, terms, privacy);
            int termIdx = content.indexOf(terms);
            int privacyIdx = content.indexOf(privacy);

            SpannableString spString = new SpannableString(content);

            ClickableSpan clickableSpanTerms = new ClickableSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Replaces the default link look so the label is underlined in the
                    // black_999999 colour.
                    ds.setUnderlineText(true);
                    ds.setColor(getResources().getColor(R.color.black_999999));
                }

                @Override
                public void onClick(View widget) {
                    try {
                        // If no app can handle the view intent, startActivity throws and the tap
                        // does nothing.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-site.example/terms.html"));
                        startActivity(intent);
                    } catch (Exception ignored) {

                    }
                }
            };
            ClickableSpan clickableSpanPrivacy = new ClickableSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(true);
                    ds.setColor(getResources().getColor(R.color.black_999999));
                }

                @Override
                public void onClick(View widget) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-site.example/privacy.html"));
                        startActivity(intent);
                    } catch (Exception ignored) {

                    }
                }

            };
            // Each span covers exactly the label's range; EXCLUSIVE_EXCLUSIVE keeps text inserted
            // at either edge out of the span.
            spString.setSpan(clickableSpanTerms, termIdx, termIdx + terms.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spString.setSpan(clickableSpanPrivacy, privacyIdx, privacyIdx + privacy.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTermsAndPrivacy.setText(spString);
            // Without LinkMovementMethod the TextView does not pass touches on to
            // ClickableSpan.onClick.
            mTermsAndPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight colour leaves tapped text without a tint.
            mTermsAndPrivacy.setHighlightColor(Color.TRANSPARENT);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = true;
        // Home closes this screen directly instead of going through BaseActivity's
        // handleBackPress; other items go to BaseActivity, which reports every item as consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing the menu and returning true shows an options menu with no items.
        menu.clear();
        return true;
    }

}
