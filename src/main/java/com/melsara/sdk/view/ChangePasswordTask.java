/*
 * Sends a password change for the logged-in user in the background and applies the result on the
 * UI thread. The background step builds a JSON body from the old and new passwords and the current
 * username and sends it through GetDataImpl. On success, the result step replaces the locally
 * saved credentials and dismisses the dialog.
 */
package com.melsara.sdk.view;

import android.os.AsyncTask;
import android.widget.Toast;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.database.UserLoginDao;
import com.melsara.sdk.domain.ResultCode;
import com.melsara.sdk.util.GetDataImpl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Raw AsyncTask, so the typed helpers are reached through the Object overrides at the bottom.
 */
class   ChangePasswordTask extends AsyncTask
{
    final ChangePasswordDialog dialog;
    final String newPwd;
    final String oldPwd;

    ChangePasswordTask(ChangePasswordDialog dialog, String oldPwd, String newPwd)
    {
        super();
        this.dialog = dialog;
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
    }

    protected ResultCode changePwdInBackground(Void[] params)
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("oldpwd", oldPwd);
            json.put("newpwd", newPwd);
            json.put("username", WancmsSDKAppService.userInfo.username);
        }
        catch (JSONException e)
        {
            // If a put fails, the exception is only printed and the partly filled object is still
            // sent.
            e.printStackTrace();
        }
        return GetDataImpl.getInstance(dialog.context).changePwd(json.toString());
    }

    protected void onChangePwdResult(ResultCode result)
    {
        super.onPostExecute(result);
        // Code 1 means success; any other code shows the server's msg and leaves the dialog open.
        if (result.code == 1)
        {
            // Both branches end with the username saved under the new password; an existing entry
            // is deleted first, then saved again.
            if (!UserLoginDao.getInstance(dialog.context).hasUser(WancmsSDKAppService.userInfo.username))
            {
                UserLoginDao.getInstance(dialog.context).saveUser(WancmsSDKAppService.userInfo.username, newPwd);
                Toast.makeText(dialog.context, "修改密码成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
            else
            {
                UserLoginDao.getInstance(dialog.context).deleteUser(WancmsSDKAppService.userInfo.username);
                UserLoginDao.getInstance(dialog.context).saveUser(WancmsSDKAppService.userInfo.username, newPwd);
                Toast.makeText(dialog.context, "修改密码成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        }
        else {
            Toast.makeText(dialog.context, result.msg, Toast.LENGTH_SHORT).show();
        }
    }





    @Override
    protected Object doInBackground(Object[] objects) {
        return changePwdInBackground((Void[])objects);
    }

    @Override
    protected void onPostExecute(Object result) {
        onChangePwdResult((ResultCode) result);
    }
}
