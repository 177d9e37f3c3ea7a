/*
 * Shows one profile field for editing, picked by the type of the EditProfileModel passed in the
 * "profileModel" extra. Name, intro, city and school get a text box, gender gets a three-way
 * choice, and birthday gets a year spinner plus a calendar. Each editor's listener enables the
 * right-hand button only while its value differs from the stored one. Tapping that button runs
 * updateProfileModel, which copies the value into both the model and the cached User, then sends
 * only that field to UserService.update. On a zero response code parseJson returns the model,
 * saves the user, posts "refresh_user" and closes.
 */
package com.branelin.kaitu.ui.my.setting.editProfile;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.branelin.common.utils.ToastUtil;
import com.branelin.kaitu.BaseActivity;
import com.branelin.kaitu.R;
import com.branelin.kaitu.api.RetrofitUtil;
import com.branelin.kaitu.api.UserService;
import com.branelin.kaitu.databinding.ActivityEditNameBinding;
import com.branelin.kaitu.model.BaseResponse;
import com.branelin.kaitu.model.User;
import com.branelin.kaitu.others.UserManager;
import com.branelin.kaitu.utils.CharSequenceUtil;
import com.branelin.kaitu.utils.ChineseInputFilter;
import com.branelin.kaitu.utils.DateUtil;
import com.branelin.kaitu.utils.EditTextUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits one profile field chosen by profileModel.type, a ProfileType. The edited model is returned
 * to the caller under "result".
 */
public class EditNameActivity extends BaseActivity<ActivityEditNameBinding> {
    /**
     * Filled from the intent in setView. Its content holds the starting text and is overwritten
     * with the edited value just before the request is sent.
     */
    private EditProfileModel profileModel;
    /**
     * Built in code only for the birthday type, and stays null for every other type.
     */
    private CalendarView calendarView;
    /**
     * Years offered by the spinner, oldest first, so a spinner position is also an index into this
     * list.
     */
    ArrayList<Integer> years;
    /**
     * User read once when the activity is created. Edits are written straight into this object,
     * and only parseJson persists it.
     */
    private User my = UserManager.get().getUser();
    /**
     * The saved gender until one of the gender bars is tapped.
     */
    private int mGender;

    @Override
    protected void setLayout() {
        this.layoutId = R.layout.activity_edit_name;
    }

    @Override
    protected void setView() {
        super.setView();
        // Must come before setItemView, which switches on this model's type.
        this.profileModel = getIntent().getParcelableExtra("profileModel");
        this.setItemView();
        // Runs after setItemView so that calendarView already exists when setListener decides
        // whether to attach the date listener.
        this.setListener();
    }

    private void setItemView() {
        // Only the editor view for the current type is made visible; the birthday and gender cases
        // also load their saved state.
        switch (profileModel.type) {
            case ProfileType.NAME:
                setTopTitle(getString(R.string.name));
                setEditText(mBinding.etName);
                break;
            case ProfileType.DESCRIPTION:
                setTopTitle(getString(R.string.brief_introduction));
                setEditText(mBinding.etDesc);
                break;
            case ProfileType.GENDER:
                setTopTitle(getString(R.string.gender));
                showGender();
                break;
            case ProfileType.BIRTHDAY:
                setTopTitle(getString(R.string.birthday));
                showCalendarView();
                break;
            case ProfileType.CITY:
                setTopTitle(getString(R.string.city));
                setEditText(mBinding.etCity);
                break;
            case ProfileType.SCHOOL:
                setTopTitle(getString(R.string.school));
                setEditText(mBinding.etSchool);
                break;
        }
    }

    private void showCalendarView() {
        years = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);//年
        // With current year Y the list spans Y-120 to Y inclusive, which is 121 entries with Y
        // last.
        int startYear = year - 120;
        for (int i = startYear; i <= year; i++) {
            years.add(i);
        }
        ArrayAdapter<Integer> adapter = new ArrayAdapter<>(this, R.layout.item_select, years);
        mBinding.spinner.setPrompt("" + year);
        mBinding.spinner.setAdapter(adapter);
        // With no saved birthday, the last entry (the current year) is selected.
        if (profileModel.content.isEmpty()) {//没有找到保存的生日数据
            mBinding.spinner.setSelection(years.size() - 1);
        } else {//如果已经保存了生日，就同步到spinner上
            // Saved content is in yyyy-MM-dd form, so the first dash-separated part is the year.
            // For example, "1995-03-08" gives 1995, and the spinner selects that year's index in
            // the list.
            String[] s = profileModel.content.split("-");
            int position = years.indexOf(Integer.parseInt(s[0]));
            mBinding.spinner.setSelection(position);
        }
        // Attached after setSelection. Each selection the spinner reports moves the calendar and
        // overwrites my.birthday through SelectYearListener.
        mBinding.spinner.setOnItemSelectedListener(new SelectYearListener());

        mBinding.calendarBox.setVisibility(View.VISIBLE);
        // The calendar is created in code, given the R.id.birthday id and appended to calendarBox
        // at full width.
        calendarView = new CalendarView(this);//没有布局文件可以这样直接new
        calendarView.setId(R.id.birthday);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        calendarView.setLayoutParams(lp);
        mBinding.calendarBox.addView(calendarView);
        // A new CalendarView starts at the current time, so the button starts enabled unless the
        // stored birthday equals that exact millisecond.
        mBinding.btnRight.setEnabled(calendarView.getDate() != my.birthday);
        if (!profileModel.content.isEmpty()) {
            // Jumps to the saved day, parsed with the same yyyy-MM-dd pattern the spinner code
            // splits on.
            long l = DateUtil.date2TimeStamp(profileModel.content, "yyyy-MM-dd");
            calendarView.setDate(l);
        }
    }

    private void showGender() {
        mBinding.genderBox.setVisibility(View.VISIBLE);
        mGender = my.gender;
        // The values 0, 1 and 2 mark the male, female and custom bars. For 2 the saved description
        // is also shown in the custom box, with the cursor at its end.
        if (my.gender == 0) {
            mBinding.maleIconRight.setVisibility(View.VISIBLE);
        }
        if (my.gender == 1) {
            mBinding.femaleIconRight.setVisibility(View.VISIBLE);
        }
        if (my.gender == 2) {
            mBinding.customIconRight.setVisibility(View.VISIBLE);
            mBinding.etGenderCustom.setVisibility(View.VISIBLE);
            mBinding.etGenderCustom.setText(my.genderDesc);
            CharSequenceUtil.setCursorTail(mBinding.etGenderCustom.getText());
        }
    }

    private void setTopTitle(String title) {
        mBinding.tvTitle.setText(title);
    }

    private void setEditText(EditText editText) {
        editText.setVisibility(View.VISIBLE);
        editText.setText(profileModel.content);
        CharSequenceUtil.setCursorTail(editText.getText());
        // Puts the cursor after the existing text and opens the keyboard, so typing continues
        // where the saved value ends.
        EditTextUtil.showSoftInputFromWindow(editText);
    }

    private void setListener() {
        //返回按钮
        mBinding.back.btnBack.setOnClickListener(v -> {
            finish();
        });
        mBinding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Compared with the content the screen opened with, so typing the original text
                // back disables the button again.
                mBinding.btnRight.setEnabled(!s.toString().equals(profileModel.content));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Only the name box gets this filter, built with 32 as its argument.
        InputFilter[] filters = {new ChineseInputFilter(32) };
        mBinding.etName.setFilters(filters);
        mBinding.etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.btnRight.setEnabled(!s.toString().equals(profileModel.content));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBinding.etGenderCustom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For the gender type, content holds the displayed gender text, so custom text
                // enables the button when it differs from that text.
                mBinding.btnRight.setEnabled(!s.toString().equals(profileModel.content));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBinding.etCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.btnRight.setEnabled(!s.toString().equals(profileModel.content));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBinding.etSchool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.btnRight.setEnabled(!s.toString().equals(profileModel.content));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mBinding.btnRight.setOnClickListener(v -> {
            // Must run first, because the params below are read from my after it has been updated.
            updateProfileModel();
            Map<String, String> paramsMap = new HashMap<>();
            // Each request carries the user id plus only the field being edited.
            paramsMap.put("userId", my.id);
            switch (profileModel.type) {
                case ProfileType.NAME:
                    paramsMap.put("name", my.nickName);
                    break;
                case ProfileType.DESCRIPTION:
                    paramsMap.put("desc", my.bio);
                    break;
                case ProfileType.GENDER:
                    // Gender is sent as its number in text form, such as "2" for custom.
                    paramsMap.put("gender", my.gender + "");
                    paramsMap.put("genderDesc", my.genderDesc);
                    break;
                case ProfileType.BIRTHDAY:
                    // Birthday is sent as the millisecond timestamp in text form.
                    paramsMap.put("birthday", my.birthday + "");
                    break;
                case ProfileType.CITY:
                    paramsMap.put("city", my.city);
                    break;
                case ProfileType.SCHOOL:
                    paramsMap.put("school", my.school);
                    break;
            }
            RetrofitUtil.getInstance().getRetrofit().create(UserService.class).update(paramsMap).enqueue(new Callback<BaseResponse<Boolean>>() {
                @Override
                public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                    // Only a saved edit returns the result and closes the screen.
                    if (response.body() == null || response.body().getCode() != 0) {
                        // A missing body shows the HTTP message; otherwise the server's own
                        // message is shown. The screen stays open.
                        ToastUtil.showCenterOnlyText(response.body() == null ? response.message() : response.body().getMsg(), Toast.LENGTH_SHORT);
                        return;
                    }
                    // parseJson ignores its argument.
                    parseJson("");
                }

                @Override
                public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                    // On a network failure only a toast is shown. my and profileModel already hold
                    // the new value, but nothing is saved or returned.
                    ToastUtil.showCenterOnlyText(t.getMessage(), Toast.LENGTH_SHORT);
                }
            });

        });
        mBinding.maleBar.setOnClickListener(v -> {
            // Hides the custom box. The button compares with the saved gender, so tapping the
            // saved option disables it.
            mGender = 0;
            mBinding.maleIconRight.setVisibility(View.VISIBLE);
            mBinding.femaleIconRight.setVisibility(View.INVISIBLE);
            mBinding.customIconRight.setVisibility(View.INVISIBLE);
            mBinding.etGenderCustom.setVisibility(View.INVISIBLE);
            mBinding.btnRight.setEnabled(mGender != my.gender);
        });
        mBinding.femaleBar.setOnClickListener(v -> {
            mGender = 1;
            mBinding.maleIconRight.setVisibility(View.INVISIBLE);
            mBinding.femaleIconRight.setVisibility(View.VISIBLE);
            mBinding.customIconRight.setVisibility(View.INVISIBLE);
            mBinding.etGenderCustom.setVisibility(View.INVISIBLE);
            mBinding.btnRight.setEnabled(mGender != my.gender);
        });
        mBinding.customBar.setOnClickListener(v -> {
            mGender = 2;
            mBinding.maleIconRight.setVisibility(View.INVISIBLE);
            mBinding.femaleIconRight.setVisibility(View.INVISIBLE);
            mBinding.customIconRight.setVisibility(View.VISIBLE);
            // Shows and focuses the custom box, refilling the saved description when one exists.
            showGenderDesc();
            mBinding.btnRight.setEnabled(mGender != my.gender);
        });
        if (calendarView != null) {
            // Registered only when showCalendarView has built the view, which happens only for the
            // birthday type.
            calendarView.setOnDateChangeListener((view, year, month, dayOfMonth) -> {
                // Note that, month is 0-based
                Calendar calendar = Calendar.getInstance();
                // Note that calendar.set leaves the time of day from getInstance, so the timestamp
                // is the picked day at the moment of picking.
                calendar.set(year, month, dayOfMonth);
                long time = calendar.getTime().getTime();
                mBinding.btnRight.setEnabled(time != my.birthday);
                // my.birthday changes on every pick, before saving. updateProfileModel later
                // formats it into content.
                my.birthday = time;
            });
        }
    }

    /**
     * Moves the calendar to match a picked year and stores the resulting timestamp in my.birthday.
     */
    class SelectYearListener implements AdapterView.OnItemSelectedListener {

        public SelectYearListener() {

        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            int year = years.get(position);
            // For example, with content "1995-03-08" and 1995 picked, the calendar returns to the
            // saved day.
            if (!profileModel.content.isEmpty() && profileModel.content.contains("" + year)) {//如果已经选择过了，那么去到之前的日期
                long l = DateUtil.date2TimeStamp(profileModel.content, "yyyy-MM-dd");
                calendarView.setDate(l);
                my.birthday = l;
            } else {//如果没有选择过
                Calendar calendar = Calendar.getInstance();
                int now = calendar.get(Calendar.YEAR);//年
                // For the current year the calendar goes to today.
                if (year == now) {
                    calendarView.setDate(calendar.getTimeInMillis());
                    my.birthday = calendar.getTimeInMillis();
                } else {
                    long time;
                    // For any other year, the timestamp comes from the bare year text parsed with
                    // the pattern "yyyy".
                    time = DateUtil.date2TimeStamp(year + "", "yyyy");
                    calendarView.setDate(time);
                    my.birthday = time;
                }

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Refills the box only when the saved gender is already custom and has a non-empty
     * description.
     */
    private void showGenderDesc() {
        mBinding.etGenderCustom.setVisibility(View.VISIBLE);
        mBinding.etGenderCustom.requestFocus();
        if (my.gender == 2 && !my.genderDesc.isEmpty()) {
            mBinding.etGenderCustom.setText(my.genderDesc);
            CharSequenceUtil.setCursorTail(mBinding.etGenderCustom.getText());
        }
    }

    /**
     * The result is set before finish so the caller's launcher receives the model. The user is
     * saved before "refresh_user" is posted, so observers that re-read UserManager get the new
     * values.
     */
    final void parseJson(String result) {
        Intent intent = new Intent();
        intent.putExtra("result", profileModel);
        setResult(RESULT_OK, intent);
        UserManager.saveUser(my);
        LiveEventBus.get("refresh_user").post("");
        finish();
    }

    /**
     * Gender content becomes display text: the male or female string, or the trimmed custom text.
     * my.gender gets the number. genderDesc is changed only for custom, so picking male keeps the
     * old description.
     */
    private void updateProfileModel() {
        String s;
        switch (profileModel.type) {
            case ProfileType.NAME:
                s = mBinding.etName.getText().toString();
                profileModel.content = s;
                my.nickName = s;
                break;
            case ProfileType.DESCRIPTION:
                s = mBinding.etDesc.getText().toString();
                profileModel.content = s;
                my.bio = s;
                break;
            case ProfileType.GENDER:
                switch (mGender) {
                    case 0:
                        s = getResources().getString(R.string.male);
                        break;
                    case 1:
                        s = getResources().getString(R.string.female);
                        break;
                    case 2:
                        s = mBinding.etGenderCustom.getText().toString().trim();
                        break;
                    default:
                        // An mGender other than 0, 1 or 2 leaves the content empty.
                        s = "";
                }
                profileModel.content = s;
                my.gender = mGender;
                if (mGender == 2) {
                    my.genderDesc = mBinding.etGenderCustom.getText().toString().trim();
                }
                break;
            case ProfileType.BIRTHDAY:
                // my.birthday was already set by the picker or spinner, so only the display text
                // is formatted here.
                profileModel.content = DateUtil.getDate(my.birthday);
                break;
            case ProfileType.CITY:
                s = mBinding.etCity.getText().toString();
                profileModel.content = s;
                my.city = s;
                break;
            case ProfileType.SCHOOL:
                s = mBinding.etSchool.getText().toString();
                profileModel.content = s;
                my.school = s;
                break;
        }
    }
}
