package unnamed

/**
 * A function that takes 12 arguments.
 */
public interface ThirteenArgFunction<p1 : Any, p2 : Any, p3 : Any, p4 : Any, p5 : Any, p6 : Any, p7 : Any, p8 : Any, p9 : Any, p10 : Any, p11 : Any, p12 : Any, R : Any> : Function<R> {

}
