// Stand-in for MobTech SecVerify (carrier one-key login, unavailable here): the result callback of an operation.
package com.mob.secverify;

import com.mob.secverify.common.exception.VerifyException;

public abstract class OperationCallback<T> {
    public abstract void onComplete(T data);

    public abstract void onFailure(VerifyException e);
}
