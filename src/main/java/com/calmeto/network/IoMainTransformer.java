package com.calmeto.network;

import io.reactivex.g;
import io.reactivex.j;
import io.reactivex.k;

/**
 * Description:Rx线程切换封装
 */
public class IoMainTransformer<T> implements k<T, T> {

    /**
     * Holds no state, so one instance can be shared across streams.
     */
    @Override
    public j<T> a(g<T> upstream) {
        return upstream.z(io.reactivex.v.a_2.a()).n(io.reactivex.p.b.a_2.a());
    }
}
