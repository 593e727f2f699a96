package unnamed

/** 织入代码用的连接点工厂，即 AspectJ 运行库的 Factory */
typealias AspectJoinPointFactory = org.aspectj.runtime.reflect.Factory
