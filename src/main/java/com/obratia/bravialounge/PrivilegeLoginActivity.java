/*
 * Collects an email and password, posts them as JSON to the v6 admin login endpoint with Volley,
 * and hands the returned token back to the calling activity. onCreate first sets a default result
 * with a null token under the privilege_login_token key and result code 5, so backing out still
 * delivers that code. The submit listener checks that both fields are non-empty before
 * makeLoginRequest runs. A successful response overwrites the token extra and finishes; a network
 * error only logs and then finishes with the default result.
 */
package com.obratia.bravialounge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.exoplayer2.util.Log;
import com.obratia.bravialounge.managers.DataManager;
import com.obratia.networking.requests.ApiRequest;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivilegeLoginActivity extends BraviaBaseActivity {

    private static final String LOGIN_ENDPOINT = "admin/v6/login";
    private static final String REQUEST_BODY_TYPE = "application/json; charset=utf-8";
    private static final String TOKEN_KEY = "token";
    /**
     * Used as the result code on every path, so the caller tells success apart only by whether the
     * token extra is non-null.
     */
    private static final int RESULT_CODE_PRIVILEGE_LOGIN = 5;

    private EditText mPrivilegeUsernameField;
    private EditText mPrivilegePasswordField;
    private Button mPrivilegeSubmitButton;
    /**
     * Shared by the default result set in onCreate and the success path, which overwrites the same
     * extra on the same intent.
     */
    private Intent mResultIntent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privilege_login);
        mPrivilegeUsernameField = findViewById(R.id.privilegeUsernameEditText);
        mPrivilegePasswordField = findViewById(R.id.privilegePasswordEditText);
        mPrivilegeSubmitButton = findViewById(R.id.privilegeSubmit);
        mPrivilegeSubmitButton.setOnClickListener(new PrivilegeLoginSubmitListener());

        // Default result without a token until the login succeeds.
        mResultIntent.putExtra(getString(R.string.privilege_login_token), (String) null);
        setResult(RESULT_CODE_PRIVILEGE_LOGIN, mResultIntent);
    }

    private void makeLoginRequest() {
        // Each submit creates a new request queue.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // The base URL switches to the content-QA host when DataManager reports QA; LOGIN_ENDPOINT
        // is appended in both cases.
        String baseV6Uri = DataManager.isContentQa() ? ApiRequest.getBaseV6UrlContentQA() + LOGIN_ENDPOINT
                : ApiRequest.getBaseV6Url() + LOGIN_ENDPOINT;
        final JSONObject jsonBody = new JSONObject();
        // The keys come from string resources. If a put fails, the exception is printed and the
        // body is sent with whichever fields were added.
        try {
            jsonBody.put(getString(R.string.privilege_email_key), mPrivilegeUsernameField.getText().toString());
            jsonBody.put(getString(R.string.privilege_password_key), mPrivilegePasswordField.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, baseV6Uri, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject parsedResponse = new JSONObject(response);
                    // The token field replaces the null default, and setResult is called again so
                    // the caller receives it.
                    mResultIntent.putExtra(getString(R.string.privilege_login_token), parsedResponse.getString(TOKEN_KEY));
                    setResult(RESULT_CODE_PRIVILEGE_LOGIN, mResultIntent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Finishing here returns the null-token default result set in onCreate.
                Log.e(" LOGIN_ERROR_RESPONSE: " , error.toString());
                finish();
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // The body is the JSON text encoded as UTF-8; if encoding fails, null is
                    // returned and no body is sent.
                    return jsonBody == null ? null : jsonBody.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    Log.e("PrivilegeLoginActivity Encoding Exception: ", e.toString());
                }
                return null;
            }

            @Override
            public String getBodyContentType() {
                // Declares JSON in UTF-8 to match the bytes produced by getBody.
                return REQUEST_BODY_TYPE;
            }
        };
        requestQueue.add(stringRequest);
    }

    private class PrivilegeLoginSubmitListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The username is checked first, so when both fields are empty only the
            // missing-username toast appears.
            if (TextUtils.isEmpty(mPrivilegeUsernameField.getText().toString())) {
                Toast.makeText(PrivilegeLoginActivity.this, getString(R.string.privilege_missing_username), Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(mPrivilegePasswordField.getText().toString())) {
                Toast.makeText(PrivilegeLoginActivity.this, getString(R.string.privilege_missing_password), Toast.LENGTH_SHORT).show();
            } else {
                makeLoginRequest();
            }
        }
    }
}
