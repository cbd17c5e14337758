/*
 * Collects a geofence schedule in a centered dialog: a start and end date-time, a set of repeat
 * weekdays and an alert rule, and passes them to an OnMakeConfigListener once Done passes its
 * checks. Callers set the starting values with setStartStr, setEndStr, setRepeatTime and setRule
 * before the dialog is first shown, because onCreate copies those fields into the labels a single
 * time. Tapping a row opens a child picker: WheelPickerDialog followed by TimeDialog for the
 * times, WeekDialog for the weekdays and QMLActionSheet for the rule. Each picker's callback
 * writes back into the shared fields and labels. repeatTime holds comma-separated day numbers from
 * 1 (Sunday) to 7 (Saturday), and rule holds 1 for app, 2 for SMS, 3 for both, or 0 when unset.
 */
package com.melnelia.kinshipmachine.ui.mine.eFence;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.activity.BaseActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.melnelia.kinshipmachine.R;
import com.melnelia.kinshipmachine.dialog.TimeDialog;
import com.melnelia.kinshipmachine.dialog.WeekDialog;
import com.melnelia.kinshipmachine.dialog.WheelPickerDialog;
import com.melnelia.kinshipmachine.dialog.adapter.QMLActionSheet;
import com.garderio.qmlkit.Dialog.GActionSheet;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class FenceTimeDialog extends Dialog {
    private final String TAG="FenceTimeDialog";
    TextView startTimeLa,endTimeLa,enableWeekLa,doneBtn,cancelBtn,alertRulesLa;
    LinearLayout startTimeView,endTimeView,enableWeekView,alertRulesView;
    private OnMakeConfigListener onMakeConfigListener;

    /**
     * Only onCreate copies this into the label, so it must be called before the first show to
     * appear on screen.
     */
    public void setRule(int rule) {
        this.rule = rule;
    }
public final int RULE_APP=1;
public final int RULE_SMS=2;
public final int RULE_SMS_AND_APP=3;
/**
 * 0 means no rule has been chosen, and doneAction refuses to finish while it stays 0.
 */
int rule=0;

/**
 * Maps a rule code to its localized label; any other code, including the unset 0, gives an empty
 * string.
 */
private String getRuleStr(int index){
    if(index==RULE_APP){
        return getContext().getString(R.string.fence_rules_app_only);
    }
    if(index==RULE_SMS){
        return getContext().getString(R.string.fence_rules_sms_only);
    }
    if(index==RULE_SMS_AND_APP){
        return getContext().getString(R.string.fence_rules_app_and_sms);
    }
    return "";
}
    /**
     * The layout is set here rather than in onCreate, so the child views already exist when
     * onCreate looks them up; back or an outside touch dismisses without calling the listener.
     */
    public FenceTimeDialog(Context context) {
        super(context, R.style.basedialog_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_fence_time);
        makeInit(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window full width and as tall as its content, centered, whatever size the
        // dialog style gives it.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        startTimeLa=findViewById(R.id.startTimeLa);
        startTimeView=findViewById(R.id.startTimeView);

        endTimeLa=findViewById(R.id.endTimeLa);
        endTimeView=findViewById(R.id.endTimeView);

        enableWeekLa=findViewById(R.id.enableWeekLa);
        enableWeekView=findViewById(R.id.enableWeekView);

        alertRulesView =findViewById(R.id.alertRulesView);
        alertRulesLa=findViewById(R.id.alertRulesLa);

        doneBtn=findViewById(R.id.doneBtn);
        cancelBtn=findViewById(R.id.cancelBtn);


        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doneAction();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

       enableWeekView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               showWeekDialog();
           }
       });
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate(true);
            }
        });
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDate(false);
            }
        });

        alertRulesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertRules();
            }
        });

        // Empty fields leave the layout's default text in place.
        if(!TextUtils.isEmpty(startStr)){
            startTimeLa.setText(startStr);
        }
        if(!TextUtils.isEmpty(endStr)){
            endTimeLa.setText(endStr);
        }

        // Turns the stored day numbers into weekday names; for example "2,4" becomes the Monday
        // and Wednesday names, each followed by a comma. Pieces that are not numbers, such as the
        // single empty piece that "" splits into, are skipped by the catch, and numbers outside
        // 1..7 add nothing.
        String week[]=repeatTime.split(",");
        StringBuilder weekStr=new StringBuilder();
        for(int i=0;i<week.length;i++){
            try{
                int d=Integer.parseInt(week[i]);
                String ch=getWeekDay(d);
                weekStr.append(ch);
                if(!ch.equals("")) {
                    weekStr.append(",");
                }
            }catch (Exception e){}
        }
        // Any appended name leaves a trailing comma, which the substring cuts off.
        if(!CheckUtil.isNull(weekStr.toString())){
            enableWeekLa.setText(weekStr.toString().substring(0,weekStr.toString().length()-1));
        }else{
            enableWeekLa.setText("");
        }

        alertRulesLa.setText(getRuleStr(rule));
    }

    /**
     * Start and end are required only when no weekdays are chosen, so a weekly repeat may go
     * through with either one blank; a rule is required in every case. The dialog is not dismissed
     * here, so a listener that wants it closed must call dismiss itself.
     */
    void doneAction() {
        if(TextUtils.isEmpty(repeatTime)){
            //设置持续时间
            if(TextUtils.isEmpty(startStr)) {
                BaseActivity.showMessage(getContext().getString(R.string.fence_enable_error));
                return;
            }
            if(TextUtils.isEmpty(endStr)) {
                BaseActivity.showMessage(getContext().getString(R.string.fence_enable_error));
                return;
            }
        }
        if(rule==0){
            BaseActivity.showMessage(getContext().getString(R.string.fence_alart_rules_error));
            return;
        }
        // Without a listener, Done passes its checks but nothing further happens.
        if(onMakeConfigListener!=null) {
            onMakeConfigListener.onFinished(startStr, endStr, repeatTime,enableWeekLa.getText().toString(),rule,getRuleStr(rule));
        }
    }

    void makeInit(Context context) {

    }

    /**
     * startTime and endTime arrive as "date time" strings and may be empty when weekdays are set,
     * repeatTime as day numbers, weekStr as the label text shown, and rule as its code together
     * with its label.
     */
    public interface OnMakeConfigListener {
        void onFinished(String startTime, String endTime, String repeatTime,String weekStr,int rule,String ruleStr);
    }


    /**
     * The sheet lists app, SMS, then both, so index+1 gives RULE_APP, RULE_SMS and
     * RULE_SMS_AND_APP; this array order must stay in step with those constants.
     */
    void showAlertRules(){
        String ruleApp=getContext().getString(R.string.fence_rules_app_only);
        String ruleAppAndSms=getContext().getString(R.string.fence_rules_app_and_sms);
        String ruleSms=getContext().getString(R.string.fence_rules_sms_only);
        String title=getContext().getString(R.string.fence_alart_rules);
        String cancel=getContext().getString(R.string.cancel);
        String rules[]={ruleApp,ruleSms,ruleAppAndSms};
        QMLActionSheet actionSheet=new QMLActionSheet(getContext(),title,rules,cancel);
        actionSheet.show();
        actionSheet.setOnItemClickListener(new GActionSheet.OnItemClickListener() {
            @Override
            public void itemClick(int index) {
                // For example, tapping index 2 shows the app-and-SMS label and stores rule 3.
                alertRulesLa.setText(rules[index]);
                rule=index+1;
               // Both SMS choices (index 1 or 2) also show the SMS tip.
               if(index!=0){
                   BaseActivity.showMessage(getContext().getString(R.string.fence_rules_sms_tip),4500);
               }
                // Each SMS choice logs its own analytics event, and app-only logs none.
                if(index==1){
                    MobclickAgent.onEvent(getContext(), "Map_Geofence_Message");
                }
                if(index==2){
                    MobclickAgent.onEvent(getContext(), "Map_Geofence_PushMess");
                }
            }
        });
    }

    public String getStartStr() {
        return startStr;
    }

    /**
     * The value should use the "date time" form that selectTime builds.
     */
    public void setStartStr(String startStr) {
        this.startStr = startStr;
    }

    public String getEndStr() {
        return endStr;
    }

    public void setEndStr(String endStr) {
        this.endStr = endStr;
    }

    /**
     * startStr and endStr end up as "date time". The date picker's date is kept until the time
     * picker gives the time, and only then are both stored.
     */
    String startStr="", endStr="",repeatTime="";
    /**
     * The year argument from the picker is ignored, so the stored text carries only what the
     * picker puts in date.
     */
    void selectDate(boolean isStart){
        WheelPickerDialog wheelPickerDialog=new WheelPickerDialog(getContext());
        wheelPickerDialog.show();

        wheelPickerDialog.setCallback(new WheelPickerDialog.Callback() {
            @Override
            public void onReturnDate(String year, String date) {
                // Nothing is stored yet: a time picker closed without a time keeps the old value.
                selectTime(isStart, date);

            }
        });
    }

    /**
     * isStart and date are captured by the callback, so the result becomes date, then a space,
     * then time, written to the matching field and label together.
     */
    void selectTime(boolean isStart, String date){
        TimeDialog timeDialog=new TimeDialog(getContext());
        timeDialog.show();
        timeDialog.setCallback(new TimeDialog.Callback() {
            @Override
            public void callback(String time) {

                if(isStart){
                    startStr=date+" "+time;
                    startTimeLa.setText(startStr);
                }else{
                    endStr=date+" "+time;
                    endTimeLa.setText(endStr);
                }
            }
        });
    }

    /**
     * Expects the comma-separated day numbers that showWeekDialog produces; onCreate splits it, so
     * it must not be null.
     */
    public void setRepeatTime(String repeatTime) {
        this.repeatTime = repeatTime;
    }

    void showWeekDialog(){

        WeekDialog weekDialog=new WeekDialog(getContext());
        weekDialog.show();
        weekDialog.setOnWeekChooseListener(new WeekDialog.OnWeekChooseListener() {
            @Override
            public void onWeekChoose(int[] result) {

                // Entries that are zero mean unchosen days; any other entry is a picker day number
                // that is shifted by one, with 8 wrapping to 1. For example, 1 becomes 2 (Monday)
                // and 7 becomes 8, then 1 (Sunday), matching getWeekDay.
                ArrayList<Integer> data=new ArrayList<>();
                for(int i=0;i<result.length;i++){
                    if(result[i]!=0){
                        int d=result[i]+1;
                        if(d>=8){
                           d=1;
                        }
                        data.add(d);
                    }
                }

                // Builds the label in the same way as onCreate, with a comma after each recognized
                // name and the last comma trimmed.
                StringBuilder weekStr=new StringBuilder();
                for(int i=0;i<data.size();i++){
                    weekStr.append(getWeekDay(data.get(i)));
                    if(!getWeekDay(data.get(i)).equals("")) {
                        weekStr.append(",");
                    }
                }
                if(!CheckUtil.isNull(weekStr.toString())){
                    enableWeekLa.setText(weekStr.toString().substring(0,weekStr.toString().length()-1));
                }else{
                    enableWeekLa.setText("");
                }

                // The JSON array of integers, such as "[2,4]", loses its brackets and becomes
                // "2,4", the form that onCreate parses. Choosing no days gives "", which makes
                // doneAction require start and end again.
                repeatTime= JsonUtil.toJson(data).replace("[","").replace("]","");
                Log.e(TAG, "onWeekChoose: "+repeatTime );
            }
        });
    }

    /**
     * Uses 1 for Sunday up to 7 for Saturday; any other number gives "", which callers check so
     * that no comma is added.
     */
    private String getWeekDay(int i) {
        String week="";
        switch (i){
            case 1:
                week=(getContext().getString(R.string.w_Sunday));
                break;
            case 2:
                week=(getContext().getString(R.string.w_Monday));
                break;
            case 3:
                week=(getContext().getString(R.string.w_Tuesday));
                break;
            case 4:
                week=(getContext().getString(R.string.w_Wednesday));
                break;
            case 5:
                week=(getContext().getString(R.string.w_Thursday));
                break;
            case 6:
                week=(getContext().getString(R.string.w_Friday));
                break;
            case 7:
                week=(getContext().getString(R.string.w_Saturday));
                break;
        }
        return week;
    }




    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setOnMakeConfigListener(FenceTimeDialog.OnMakeConfigListener onMakeConfigListener) {
        this.onMakeConfigListener = onMakeConfigListener;
    }
}
