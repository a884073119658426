/*
 * Keeps the app's single login session in memory, mirrored by one stored LoginResp row in the
 * local database. On first access the constructor loads that row and either applies its token and
 * user id or clears them. saveLogin encrypts the phone number and password, replaces the stored
 * row and applies the new login, while logout deletes the row and resets to the logged-out state.
 * Every change of token also sets or removes the X-Access-Token header on the shared API client,
 * so requests follow the session.
 */
package com.dorvovo.presenter.presenter;

import com.dorvovo.presenter.config.DbHolder;
import com.velnonex.baselibrary.util.EncryptUtils;

import io.swagger.client.api.DefaultApi;
import io.swagger.client.model.LoginResp;

import org.xutils.ex.DbException;

public class LoginSession {

    /**
     * Marks that no user is logged in; isLoggedIn compares against it.
     */
    private static final int INVALID_USER_ID = -1;

    /**
     * Lazily created single instance, built only through getInstance.
     */
    private static LoginSession instance;

    private LoginResp loginResp;

    private String accessToken;

    // Stays INVALID_USER_ID when the stored login cannot be read.
    private int userId = INVALID_USER_ID;

    /**
     * Creates the session on first call, re-checking under a class lock so only one instance is
     * built.
     */
    public static LoginSession getInstance() {
        if (instance == null) {
            synchronized (LoginSession.class) {
                if (instance == null) {
                    instance = new LoginSession();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the phone number and password only in encrypted form; LoginTask later decrypts them
     * to log in again. Any exception from encryption or the database propagates before the
     * in-memory session changes, because applyLogin runs last.
     */
    public void saveLogin(LoginResp loginResp, String phoneNumber, String password) throws Exception {
        String phoneEncode = EncryptUtils.encrypt("ENCRYPTION_KEY_PLACEHOLDER", phoneNumber);
        loginResp.setPhoneNumber(phoneEncode);
        String passwordEncode = EncryptUtils.encrypt("ENCRYPTION_KEY_PLACEHOLDER", password);
        loginResp.setPassword(passwordEncode);
        // Only this login stays stored, so the next findFirst returns it.
        DbHolder.getDb().delete(LoginResp.class);
        DbHolder.getDb().saveOrUpdate(loginResp);
        getInstance().applyLogin(loginResp);
    }

    /**
     * Switches the in-memory session to this response and attaches its token to API requests;
     * nothing is written to the database.
     */
    public void applyLogin(LoginResp loginResp) {
        this.loginResp = loginResp;
        this.accessToken = loginResp.getAccessToken();
        this.userId = loginResp.getUserId();
        DefaultApi.getInstance().addHeader("X-Access-Token", accessToken);
    }

    /**
     * True for any user id other than -1, including 0.
     */
    public boolean isLoggedIn() {
        return userId != INVALID_USER_ID;
    }

    /**
     * Private so getInstance is the only way in. A database error is only printed, leaving the
     * token null and the header untouched.
     */
    private LoginSession() {
        try {
            loginResp = DbHolder.getDb().findFirst(LoginResp.class);
            if (loginResp != null) {
                this.accessToken = loginResp.getAccessToken();
                this.userId = loginResp.getUserId();
                DefaultApi.getInstance().addHeader("X-Access-Token", accessToken);
            } else {
                this.accessToken = "";
                this.userId = INVALID_USER_ID;
                DefaultApi.getInstance().removeHeader("X-Access-Token");
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns true. A failed delete is only printed, while the header, token and user id
     * are still cleared.
     */
    public boolean logout() {
        try {
            DbHolder.getDb().delete(LoginResp.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        DefaultApi.getInstance().removeHeader("X-Access-Token");
        loginResp = null;
        this.accessToken = null;
        this.userId = INVALID_USER_ID;
        return true;
    }

    /**
     * @return access token
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * @return user id, INVALID_USER_ID if not logged in
     */
    public int getUserId() {
        return userId;
    }

    /**
     * @return user id, or 0 if it is negative
     */
    public int getSafeUserId() {
        return userId < 0 ? 0 : userId;
    }

    /**
     * @return logged-in user id or 0
     */
    public int getLoggedUserId() {
        // Differs from getSafeUserId only for negative ids other than -1: -2 gives -2 here but 0
        // there.
        return isLoggedIn() ? userId : 0;
    }
}
