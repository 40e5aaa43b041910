package com.mivalor.photoshop.mvvm.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.jalmebex.libcore.config.AppConfig;
import com.jalmebex.libcore.utils.UIUtils;
import com.mivalor.photoshop.R;
import com.mivalor.photoshop.AppTestRunner;
import com.mivalor.photoshop.TestApp;
import com.jalmebex.libcore.bean.AiTaskItemBean;
import com.mivalor.photoshop.adapter.TaskListAdapter;
import com.mivalor.photoshop.mvvm.task.TaskListAct;
import com.mivalor.photoshop.widget.EditorCanvasView;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** The editors, started from the home tab as a user starts them, against the backend stand-in. */
@RunWith(AppTestRunner.class)
public class EditorTest {
    @Rule
    public final TestApp.SignedIn app = new TestApp.SignedIn();

    private Activity main;

    @Before
    public void grantPhotos() {
        main = app.main;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConfig.PHOTO_PERMISSIONS);
    }

    @Test
    public void eraseOnOneImageRunsATaskWhoseResultIsSavedToTheAlbum() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        Activity erase = openEraseEditor(TestApp.picture(300, 200));
        assertTrue(erase instanceof AiEraseAct);
        erase.findViewById(R.id.btn_mode_rect).performClick();
        assertEquals(1, ((EditorCanvasView) erase.findViewById(R.id.editor_canvas)).getAreas().size());

        erase.findViewById(R.id.btn_generate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Activity tasks = TestApp.follow();
        assertTrue(tasks instanceof TaskListAct);
        TestApp.assertToast("任务已提交");
        assertTrue(erase.isFinishing());

        Activity result = openFinishedTask(tasks);
        assertTrue(result instanceof BgReplaceResultAct);
        result.findViewById(R.id.btn_save).performClick();
        TestApp.assertToast("已保存到系统相册");
    }

    @Test
    public void eraseWithoutCreditsOpensTheMembershipPageOrForAMemberTheCreditPurchasePage() throws Exception {
        Activity erase = openEraseEditor(TestApp.picture(300, 200));
        erase.findViewById(R.id.btn_mode_rect).performClick();
        erase.findViewById(R.id.btn_generate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertEquals("com.mivalor.photoshop.mvvm.vip.VipCenterAct", TestApp.follow().getClass().getName());

        TestApp.buy(app.backend, "vip_month");
        erase.findViewById(R.id.btn_generate).performClick();
        assertEquals("com.mivalor.photoshop.mvvm.credit.CreditPurchaseAct", TestApp.follow().getClass().getName());
    }

    @Test
    public void textEditNeedsADescriptionForEachBoxThenRunsATaskWhoseResultIsSaved() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        main.findViewById(R.id.btn_ai_text_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_single).performClick();
        TestApp.pick(TestApp.picture(300, 200));
        Activity edit = TestApp.follow();
        assertTrue(edit instanceof TextEditAct);
        EditorCanvasView canvas = edit.findViewById(R.id.editor_canvas);
        TestApp.waitFor(() -> canvas.getAreas().size() == 1);

        edit.findViewById(R.id.btn_generate).performClick();
        TestApp.assertToast("第1个框选没有输入修改描述");
        canvas.updateAreaText(canvas.getAreas().get(0).getId(), "新的文字");
        edit.findViewById(R.id.btn_generate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Activity tasks = TestApp.follow();
        assertTrue(tasks instanceof TaskListAct);
        TestApp.assertToast("任务已提交");

        Activity result = openFinishedTask(tasks);
        assertTrue(result instanceof TextEditResultAct);
        // The task list hands on no original picture, so there is nothing to compare with.
        assertFalse(result.findViewById(R.id.btn_compare).isEnabled());
        result.findViewById(R.id.btn_save).performClick();
        TestApp.assertToast("已保存到系统相册");
    }

    @Test
    public void batchEraseNeedsAreasOnEveryImageThenRunsOneTaskPerImage() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        RecyclerView tools = main.findViewById(R.id.rv_tools);
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_batch).performClick();
        TestApp.pick(TestApp.picture(300, 200), TestApp.picture(200, 300));
        Activity erase = TestApp.follow();
        assertTrue(erase instanceof BatchAiEraseAct);
        erase.findViewById(R.id.btn_mode_rect).performClick();

        erase.findViewById(R.id.btn_generate).performClick();
        TestApp.assertToast("图2还没处理，请处理后再生成");
        assertEquals("2/2", ((TextView) erase.findViewById(R.id.tv_batch_index)).getText().toString());
        erase.findViewById(R.id.btn_mode_rect).performClick();
        erase.findViewById(R.id.btn_generate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Activity tasks = TestApp.follow();
        assertTrue(tasks instanceof TaskListAct);
        RecyclerView list = tasks.findViewById(R.id.rv_tasks);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void batchTextEditChecksEveryImageThenRunsOneTaskPerImage() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        main.findViewById(R.id.btn_ai_text_edit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_batch).performClick();
        TestApp.pick(TestApp.picture(300, 200), TestApp.picture(200, 300));
        Activity edit = TestApp.follow();
        assertTrue(edit instanceof BatchTextEditAct);
        EditorCanvasView canvas = edit.findViewById(R.id.editor_canvas);
        TestApp.waitFor(() -> canvas.getAreas().size() == 1);

        edit.findViewById(R.id.btn_generate).performClick();
        TestApp.assertToast("图1第1个框选没有输入修改描述");
        canvas.updateAreaText(canvas.getAreas().get(0).getId(), "第一张");
        edit.findViewById(R.id.btn_generate).performClick();
        TestApp.assertToast("图2还没处理，请处理后再生成");
        TestApp.waitFor(() -> canvas.getAreas().size() == 1);
        canvas.updateAreaText(canvas.getAreas().get(0).getId(), "第二张");
        edit.findViewById(R.id.btn_generate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Activity tasks = TestApp.follow();
        RecyclerView list = tasks.findViewById(R.id.rv_tasks);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aFailedTaskIsRetriedFromTheTaskListUnlessItsOriginalIsLost() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        TestApp.submitTasks(app.backend, 1);
        app.backend.failGeneratingTasks("原图丢失");
        TestApp.submitTasks(app.backend, 1);
        app.backend.failGeneratingTasks("生成超时");
        main.findViewById(R.id.layout_task_entry).performClick();
        RecyclerView list = TestApp.follow().findViewById(R.id.rv_tasks);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper();
        TextView lost = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_action);
        assertEquals("无法重试", lost.getText().toString());
        assertFalse(lost.isEnabled());
        TextView retry = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_action);
        assertEquals("重试", retry.getText().toString());

        retry.performClick();
        TaskListAdapter adapter = (TaskListAdapter) list.getAdapter();
        TestApp.waitFor(() -> ((AiTaskItemBean) adapter.getItem(0)).isGenerating());
        Thread.sleep(2100);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        TestApp.waitFor(() -> ((AiTaskItemBean) adapter.getItem(0)).isDone());
    }

    @Test
    public void backgroundReplaceChecksItsInputsThenRunsATask() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        Activity replace = openToolFromItsIntro(2);
        assertTrue(replace instanceof BgReplaceAct);
        replace.findViewById(R.id.btn_generate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        TestApp.assertToast("请上传主体图和背景图");

        replace.findViewById(R.id.iv_subject).performClick();
        TestApp.pick(TestApp.picture(300, 200));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the picker ignores a second open within its double-tap window
        replace.findViewById(R.id.iv_bg).performClick();
        TestApp.pick(TestApp.picture(200, 300));
        ShadowLooper.idleMainLooper();
        replace.findViewById(R.id.btn_generate).performClick();
        TestApp.assertToast("请填写保留的主体");
        ((TextView) replace.findViewById(R.id.et_subjects)).setText("人物");
        replace.findViewById(R.id.btn_generate).performClick();
        TestApp.assertToast("请填写修改要求");
        ((TextView) replace.findViewById(R.id.et_prompt)).setText("海边");
        replace.findViewById(R.id.btn_generate).performClick();
        assertTrue(TestApp.follow() instanceof TaskListAct);
        TestApp.assertToast("任务已提交");
    }

    @Test
    public void handwritingWithTwoPicturesAndATextRunsATask() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        Activity handwrite = openHandwritingWithTwoPictures();
        handwrite.findViewById(R.id.btn_generate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        TestApp.assertToast("请输入文案");

        ((TextView) handwrite.findViewById(R.id.et_text)).setText("你好");
        handwrite.findViewById(R.id.btn_generate).performClick();
        assertTrue(TestApp.follow() instanceof TaskListAct);
        TestApp.assertToast("任务已提交");
    }

    @Test
    public void aiTabChecksItsModeTakesUpToThreePicturesAndAPromptThenRunsATaskToItsResult() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        RecyclerView tools = main.findViewById(R.id.rv_tools);
        tools.findViewHolderForAdapterPosition(3).itemView.performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.btn_generate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        TestApp.assertToast("图生图模式请输入文案及图片内容");
        main.findViewById(R.id.tv_mode_t2i).performClick();
        main.findViewById(R.id.btn_generate).performClick();
        TestApp.assertToast("请先输入文案内容再生成");
        main.findViewById(R.id.tv_mode_i2i).performClick();
        for (int i = 0; i < 3; i++) {
            main.findViewById(R.id.ll_add_image).performClick();
            TestApp.pick(TestApp.picture(300, 200));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        main.findViewById(R.id.ll_add_image).performClick();
        TestApp.assertToast("最多只能添加三张照片");
        ((TextView) main.findViewById(R.id.et_prompt)).setText("一只猫");
        main.findViewById(R.id.btn_generate).performClick();
        Activity tasks = TestApp.follow();
        assertTrue(tasks instanceof TaskListAct);

        Activity result = openFinishedTask(tasks);
        assertTrue(result instanceof com.mivalor.photoshop.mvvm.ai.AiResultAct);
        result.findViewById(R.id.btn_save).performClick();
        TestApp.assertToast("已保存到系统相册");
    }

    @Test
    public void handwritingWithoutCreditsUsesTheFreeTurnThenAsksForMembershipOrForAMemberCredits() throws Exception {
        Activity handwrite = openHandwritingWithTwoPictures();
        ((TextView) handwrite.findViewById(R.id.et_text)).setText("你好");
        handwrite.findViewById(R.id.btn_generate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        TestApp.assertToast("积分不足");

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        handwrite.findViewById(R.id.btn_generate).performClick();
        TestApp.assertToast("请开通会员后使用");
        Activity vip = TestApp.follow();
        assertEquals("com.mivalor.photoshop.mvvm.vip.VipCenterAct", vip.getClass().getName());

        RecyclerView plans = vip.findViewById(R.id.rv_plans);
        TestApp.waitFor(() -> plans.getAdapter().getItemCount() == 2);
        vip.findViewById(R.id.btn_open_vip).performClick();
        TestApp.waitFor(() -> app.backend.orders().size() == 1);
        TestApp.payInWeChat(app.backend);
        TestApp.waitFor(UIUtils::isVip);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        handwrite.findViewById(R.id.btn_generate).performClick();
        TestApp.assertToast("本周积分不足，请购买积分");
        assertEquals("com.mivalor.photoshop.mvvm.credit.CreditPurchaseAct", TestApp.follow().getClass().getName());
    }

    @Test
    public void theEditorRouteSendsEraseToAiEraseAndOtherToolsToTextEdit() throws Exception {
        String picture = TestApp.picture(300, 200).getAbsolutePath();
        ARouter.getInstance().build("/app/ROUTER_ACT_EDITOR").withString("tool_type", "erase").withString("image_path", picture).navigation();
        assertTrue(TestApp.follow() instanceof EditorAct);
        assertTrue(TestApp.follow() instanceof AiEraseAct);
        ARouter.getInstance().build("/app/ROUTER_ACT_EDITOR").withString("tool_type", "text").withString("image_path", picture).navigation();
        assertTrue(TestApp.follow() instanceof EditorAct);
        assertTrue(TestApp.follow() instanceof TextEditAct);
    }

    @Test
    public void homeTaskEntryCountsRunningTasksAndOpensTheList() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        TextView running = main.findViewById(R.id.tv_task_running);
        TestApp.waitFor(() -> "暂无任务".contentEquals(running.getText()));

        TestApp.submitTasks(app.backend, 2);
        TestApp.comeBack(main);
        TestApp.waitFor(() -> "2个生成中".contentEquals(running.getText()));
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_task_count)).getText().toString());

        Thread.sleep(2100);
        TestApp.comeBack(main);
        TestApp.waitFor(() -> "查看任务".contentEquals(running.getText()));
        assertEquals(View.GONE, main.findViewById(R.id.tv_task_count).getVisibility());

        main.findViewById(R.id.layout_task_entry).performClick();
        assertTrue(TestApp.follow() instanceof TaskListAct);
    }

    @Test
    public void taskListLoadsTheNextPageThenEnds() throws Exception {
        TestApp.buy(app.backend, "credits_100");
        TestApp.submitTasks(app.backend, 16);
        main.findViewById(R.id.layout_task_entry).performClick();
        Activity tasks = TestApp.follow();
        RecyclerView list = tasks.findViewById(R.id.rv_tasks);
        TaskListAdapter adapter = (TaskListAdapter) list.getAdapter();
        TestApp.waitFor(() -> adapter.getData().size() == 15);

        scrollToEnd(list);
        TestApp.waitFor(() -> adapter.getData().size() == 16);
        TestApp.waitFor(() -> adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
    }

    /**
     * Shows the list's last row, where the load-more footer asks for the next page once the
     * adapter has found that the first page fills the screen.
     */
    private static void scrollToEnd(RecyclerView list) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Waits until the task list's only task is done (the backend takes two seconds), then opens its result. */
    private Activity openFinishedTask(Activity tasks) throws Exception {
        RecyclerView list = tasks.findViewById(R.id.rv_tasks);
        TestApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Thread.sleep(2100);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        TestApp.waitFor(() -> ((AiTaskItemBean) ((TaskListAdapter) list.getAdapter()).getItem(0)).isDone());
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return TestApp.follow();
    }

    /** Opens the home grid's tool at the position through its intro sheet. */
    private Activity openToolFromItsIntro(int position) throws Exception {
        RecyclerView tools = main.findViewById(R.id.rv_tools);
        tools.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_action).performClick();
        return TestApp.follow();
    }

    /** Opens handwriting from the home grid and picks its sample and its paper picture. */
    private Activity openHandwritingWithTwoPictures() throws Exception {
        Activity handwrite = openToolFromItsIntro(1);
        assertTrue(handwrite instanceof HandwriteAct);
        handwrite.findViewById(R.id.iv_hand).performClick();
        TestApp.pick(TestApp.picture(300, 200));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        handwrite.findViewById(R.id.iv_paper).performClick();
        TestApp.pick(TestApp.picture(200, 300));
        ShadowLooper.idleMainLooper();
        return handwrite;
    }

    private Activity openEraseEditor(File picture) throws Exception {
        RecyclerView tools = main.findViewById(R.id.rv_tools);
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_single).performClick();
        TestApp.pick(picture);
        return TestApp.follow();
    }
}
