/*
 * Concrete PrintPasswordPrompt supplying fixed labels: Password, New Password and Verify New
 * Password, each returned through a local $djc_result.
 */
package com.sybase.djc.security;

public final class PrintPasswordPrompt_DJC extends PrintPasswordPrompt
{
        public String formatNewPassword() {
                String $djc_result = "New Password";
                return $djc_result;
        }

        public String formatPassword() {
                String $djc_result = "Password";
                return $djc_result;
        }

        public String formatVerifyNewPassword() {
                String $djc_result = "Verify New Password";
                return $djc_result;
        }
}
