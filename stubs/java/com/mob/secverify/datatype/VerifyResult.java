// Stand-in for MobTech SecVerify (carrier one-key login, unavailable here): a verify success; never produced, as verify always fails.
package com.mob.secverify.datatype;

public class VerifyResult {
    private String token;
    private String opToken;
    private String operator;

    public String getToken() {
        return token;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getOperator() {
        return operator;
    }
}
