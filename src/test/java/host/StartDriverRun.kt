package host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Entry of the README start command (mvn test -Dtest=StartDriverRun); not one of the tests. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartDriverRun {
    @Test
    fun start() = StartDriver.run(File("target/start.png"))
}
