// Stand-in for MobTech SecVerify (carrier one-key login, unavailable here): the failure of a verify operation, with a code.
package com.mob.secverify.common.exception;

public class VerifyException extends Exception {
    private final int code;

    public VerifyException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
