/*
 * Abstract Callable base that only carries a params array for subclasses.
 */
package com.calbevex.assistivetouch.theme;

import java.util.concurrent.Callable;

abstract class TaskCallableBase<Params, Result> implements Callable<Result> {
    Params[] params;
}
