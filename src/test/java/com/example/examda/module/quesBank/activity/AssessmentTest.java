/*
 * Covers the study assessment screens. setUp starts the quesBank stub, logs in, and records a
 * finished daily set through TikuApi, so the assessment has data: three answers for exercise 501,
 * two of them right. The Q25 test opens the assessment with the session's class marks. It waits
 * until the single overview fragment holds its exam data and the share icon is shown, then checks
 * the share intent. The Q27 test installs a package named com.tencent.mm and builds the screen
 * from a fetched report, then checks the request that the WeChat SDK's WXAPIFactory records.
 * tearDown clears that static request so it does not carry over to the next test.
 */
package com.example.examda.module.quesBank.activity;

import static com.example.examda.module.quesBank.activity.QuesBankTests.idleUntil;
import static com.example.examda.module.quesBank.activity.QuesBankTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.RadioButton;

import com.example.examda.R;
import com.example.examda.api.TikuApi;
import com.example.examda.module.quesBank.model.StudyStatistics;
import com.example.examda.store.UserSession;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The study assessment: Q25 with its overview page and share button, Q27 sharing the result. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        QuesBankTests.start(context);
        QuesBankTests.login(context);
        // zhangsan has done today's daily set: 2 of 3 right
        TikuApi api = new TikuApi();
        // Both calls must return 151585172, the same code the login checks expect.
        assertEquals(151585172, api.saveAnswer(context, 501, 1, "10[-]A[-]0[|]11[-]1[-]4[|]12[-]A[-]0", 3).what);
        assertEquals(151585172, api.saveExerciseAnswer(context, 501, 3).what);
    }

    @After
    public void tearDown() {
        WXAPIFactory.lastRequest = null;
    }

    @Test
    public void theAssessmentShowsTheSubjectsReportAndOffersToShareIt() throws Exception {
        Intent intent = new Intent(context, Q25_QuestionPGActivity.class)
                .putExtra("data", UserSession.getInstance().getClassMarks(context));
        Q25_QuestionPGActivity q25 = Robolectric.buildActivity(Q25_QuestionPGActivity.class, intent).setup().get();
        // The fragment and its exam data arrive after a request, so the test idles until both are
        // present.
        idleUntil(() -> q25.fragments.size() == 1
                && ((PracticeOverviewFragment) q25.fragments.get(0)).getExamBean() != null);
        assertEquals("一级建造师", ((RadioButton) q25.tabGroup.getChildAt(0)).getText().toString());
        PracticeOverviewFragment page = (PracticeOverviewFragment) q25.fragments.get(0);
        // The description is a tab, the question count 3, a tab, then the totalExam text.
        assertEquals("\t3\t" + context.getString(R.string.totalExam), page.descriptionView.getText().toString());
        // Two of three right gives 66, the percentage with its fraction dropped rather than
        // rounded to 67.
        assertEquals(66, page.getExamBean().getRightRate());
        // The share icon becomes visible only once the data has loaded.
        idleUntil(() -> q25.findViewById(R.id.image_menu).getVisibility() == View.VISIBLE);

        q25.findViewById(R.id.image_menu).performClick();
        Intent share = shadowOf(q25).getNextStartedActivity();
        assertEquals(Q27_AssesShareActivity.class.getName(), share.getComponent().getClassName());
        // The subject name on the tab is passed on as secname.
        assertEquals("一级建造师", share.getStringExtra("secname"));
    }

    @Test
    public void theResultIsSharedToAWechatChat() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing a package under that name means a lookup for it finds one.
        shadowOf(context.getPackageManager()).installPackage(wechat);
        StudyStatistics report = (StudyStatistics) new TikuApi().getReportResult(context, "101").obj;
        Intent intent = new Intent(context, Q27_AssesShareActivity.class).putExtra("exambean", report).putExtra("secname", "一级建造师");
        Q27_AssesShareActivity q27 = Robolectric.buildActivity(Q27_AssesShareActivity.class, intent).setup().get();
        View screen = q27.getWindow().getDecorView();
        assertEquals("zhangsan", text(screen, R.id.tv_assess_share_username));
        assertEquals("3", text(screen, R.id.tv_assess_share_ques));
        // The same 66 rate, now shown with a percent sign.
        assertEquals("66%", text(screen, R.id.tv_assess_share_percentage));
        assertEquals("我在「一级建造师」- ", text(screen, R.id.tv_assess_share_sectype));

        q27.findViewById(R.id.tv_assess_share_link).performClick();
        // This menu entry is the one the test expects to send to a chat.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_menu_dialog_2).performClick();
        // The request is built and sent after the click, not during it, so the test idles until
        // the stub has recorded it.
        idleUntil(() -> WXAPIFactory.lastRequest != null);
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastRequest;
        // The shared page's address carries userid 1 and classid 101, matching the logged-in user
        // and the report that was fetched.
        assertEquals("http://m.examsite.example/tiku/Exam/ShareReport?userid=1&classid=101",
                ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // A non-empty thumbnail shows that a picture was attached to the message.
        assertTrue(req.message.thumbData.length > 0);
    }
}
