package com.zalnonex.login;

/** The login screen that signs in through a social network account. */
public class SocialLoginActivity extends BaseLoginActivity {
}
