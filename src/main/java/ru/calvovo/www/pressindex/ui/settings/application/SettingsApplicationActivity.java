/*
 * Shows and edits the app's server settings: the host type, the auth, content, media and SUDIS
 * hosts, and the SUDIS and password switches. The presenter pushes stored values in through the
 * init* view methods. User actions go back to the presenter: switch toggles, confirmed edit
 * dialogs and picks from the host-type list. Each edit dialog is prefilled with the text currently
 * shown. The type code passed with each dialog tells the presenter which setting the typed text
 * replaces.
 */
package ru.calvovo.www.pressindex.ui.settings.application;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import moxy.presenter.InjectPresenter;

import ru.calvovo.www.pressindex.R;
import ru.calvovo.www.pressindex.repository.settings.application.HostType;
import ru.calvovo.www.pressindex.ui.base.BaseActivity;
import ru.calvovo.www.pressindex.ui.settings.application.hosttype.HostTypeAdapter;
import ru.calvovo.www.pressindex.ui.settings.log.LogActivity;

public class SettingsApplicationActivity extends BaseActivity implements SettingsApplicationView {

    /**
     * Assigned through the presenter binder; this class never constructs the presenter itself.
     */
    @InjectPresenter
    SettingsApplicationPresenter mPresenter;

    @BindView(R.id.text_host_type)
    AppCompatTextView mTextHostType;
    @BindView(R.id.text_auth_host)
    AppCompatTextView mTextAuthHost;
    @BindView(R.id.text_content_host)
    AppCompatTextView mTextContentHost;
    @BindView(R.id.text_media_host)
    AppCompatTextView mTextMediaHost;
    @BindView(R.id.switch_use_sudis)
    SwitchCompat mSwitchSudis;
    @BindView(R.id.switch_use_password)
    SwitchCompat mSwitchPassword;
    @BindView(R.id.text_sudis_host)
    AppCompatTextView mTextSudisHost;
    /**
     * Hidden in initViews; nothing in this class makes it visible again.
     */
    @BindView(R.id.layoutAuthSettings)
    View layoutAuthSettings;

    /**
     * Opens this screen for any caller that holds a Context.
     */
    public static void start(Context pContext) {
        pContext.startActivity(new Intent(pContext, SettingsApplicationActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings_application;
    }

    @Override
    protected boolean isNeedBackButton() {
        return true;
    }

    @Override
    protected boolean isNeedCloseBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.settings);
    }

    @Override
    public void initViews() {
        // The listeners are attached here because the presenter calls this after it has set both
        // switch states. The initial setChecked calls therefore do not come back as preference
        // writes.
        layoutAuthSettings.setVisibility(View.GONE);
        mSwitchSudis.setOnCheckedChangeListener(
                (buttonView, isChecked) -> mPresenter.onSudisEnabledChange(isChecked));
        mSwitchPassword.setOnCheckedChangeListener(
                (buttonView, isChecked) -> mPresenter.onPasswordEnabledChange(isChecked));
    }

    @Override
    public void initHostType(HostType pHostType) {
        // Shows the host type's display name, not its numeric type code.
        mTextHostType.setText(pHostType.getName());
    }

    @Override
    public void initAuthHost(String pHost) {
        mTextAuthHost.setText(pHost);
    }

    @Override
    public void initContentHost(String pContentHost) {
        mTextContentHost.setText(pContentHost);
    }

    @Override
    public void initMediaHost(String pMediaHost) {
        mTextMediaHost.setText(pMediaHost);
    }

    @Override
    public void initSudisUrl(String pSudisHost) {
        mTextSudisHost.setText(pSudisHost);
    }

    @Override
    public void initEnableSudis(boolean pIsSudisEnable) {
        mSwitchSudis.setChecked(pIsSudisEnable);
    }

    @Override
    public void initEnablePassword(boolean pIsPasswordEnable) {
        mSwitchPassword.setChecked(pIsPasswordEnable);
    }

    @Override
    public void showEditDialog(int pTitleRes, String pDefault, int pType) {
        // Inflated without a parent because the AlertDialog takes it as its whole content.
        View view = LayoutInflater.from(this).inflate(R.layout.view_edit_dialog, null);
        ((EditText) view.findViewById(R.id.edit_text)).setText(pDefault);
        // The OK button reads the EditText when it is pressed and passes pType back unchanged.
        // From the media button, for example, pType is TYPE_MEDIA (2), so the presenter stores the
        // text as the media host. The negative button only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(pTitleRes)
                .setView(view)
                .setPositiveButton(R.string.ok,
                        (dialogInterface, which) ->
                                mPresenter.onHostChange(((EditText) view.findViewById(R.id.edit_text)).getText().toString(), pType))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @Override
    public void showSelectTypeDialog(List<HostType> hostTypes, HostType hostType) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_select_host_type_dialog, null);
        // Built with create() rather than show() so that the adapter callback below can capture
        // the dialog and cancel it after a pick.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.select_host_type)
                .setView(view).create();

        // The list lives inside the dialog's own view, so it is looked up there and not in the
        // activity layout.
        RecyclerView recyclerHostTypes = view.findViewById(R.id.recyclerHostType);

        recyclerHostTypes.setLayoutManager(new LinearLayoutManager(this));
        recyclerHostTypes.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The adapter gets the full list and the stored host type. Picking a row first hands the
        // choice to the presenter and then closes the dialog.
        HostTypeAdapter adapter = new HostTypeAdapter(hostTypes, selectedHostType -> {
            mPresenter.onHostTypeSelected(selectedHostType);
            dialog.cancel();
        }, hostType, this);

        recyclerHostTypes.setAdapter(adapter);
        dialog.show();
    }

    /**
     * The presenter supplies the list and the stored type, so the dialog does not depend on the
     * label text.
     */
    @OnClick(R.id.button_host_type)
    void onButtonHostTypeClick() {
        mPresenter.onButtonHostTypeClick();
    }

    @OnClick(R.id.button_auth_host)
    void onButtonAuthHostClick() {
        // Prefilled with the text on screen, which holds the stored value or the last confirmed
        // edit.
        showEditDialog(R.string.auth_host, mTextAuthHost.getText().toString(), SettingsApplicationPresenter.TYPE_AUTH);
    }

    @OnClick(R.id.button_content_host)
    void onButtonContentHostClick() {
        showEditDialog(R.string.content_host, mTextContentHost.getText().toString(), SettingsApplicationPresenter.TYPE_CONTENT);
    }

    @OnClick(R.id.button_media_host)
    void onButtonMediaHostClick() {
        showEditDialog(R.string.media_host, mTextMediaHost.getText().toString(), SettingsApplicationPresenter.TYPE_MEDIA);
    }

    @OnClick(R.id.button_set_default)
    void onButtonSetDefaultClick() {
        // The presenter resets the hosts and refreshes every field on this screen.
        mPresenter.onButtonSetDefaultClick();
    }

    @OnClick(R.id.button_sudis_host)
    void onButtonSudisHostClick() {
        // Uses TYPE_SUDIS, the one edit the presenter saves without clearing the user.
        showEditDialog(R.string.sudis_host, mTextSudisHost.getText().toString(), SettingsApplicationPresenter.TYPE_SUDIS);
    }

    @OnClick(R.id.button_show_errors)
    void onButtonShowErrorsClick() {
        // Opens the log screen without involving the presenter.
        LogActivity.start(this);
    }
}
