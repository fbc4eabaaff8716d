/*
 * Runs the game's Main in a child JVM for each play, typing command lines into it and checking the
 * printed controls, the config file and the camera frames. Because all plays of a test share one
 * directory, a config that logout writes in one play is read back by the next. frames keeps only
 * the "pos" lines, and positions trims those to the three coordinates. The expected numbers start
 * from a player at y 64 with eye height 1.62, so the default third-person frame is 0.00 65.62
 * -4.15.
 */
package com.galsato.birdsnests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Plays the stand-in game as a user does: each play is a new game process on the test's game directory.
 */
class CustomCameraViewModTest {
    /**
     * JUnit gives each test a fresh directory, so no config carries over from another test.
     */
    @TempDir
    Path gameDir;

    private List<String> play(String... lines) throws Exception {
        // Uses the test JVM's own java binary and class path, so the child finds the mod, its
        // mods.toml and the game classes. Errors are merged into the output so that a stack trace
        // appears in a failed assertion's message.
        Process game = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                System.getProperty("java.class.path"), "net.minecraft.client.main.Main", "--gameDir", gameDir.toString())
                .redirectErrorStream(true).start();
        // Each argument becomes one line. The trailing newline ends the last line, and closing
        // stdin then ends the input, after which the game posts logout and exits.
        game.getOutputStream().write((String.join("\n", lines) + "\n").getBytes());
        game.getOutputStream().close();
        // All output is drained before waitFor, so the child cannot stall on a full pipe.
        List<String> out = new String(game.getInputStream().readAllBytes()).lines().toList();
        // A nonzero exit fails the test and shows the whole output as the message.
        assertEquals(0, game.waitFor(), String.join("\n", out));
        return out;
    }

    /** The printed frames, without their "pos " word. */
    private List<String> frames(String... lines) throws Exception {
        // Main prints one pos line after every input line, so index i is the frame after lines[i].
        return play(lines).stream().filter(line -> line.startsWith("pos ")).map(line -> line.substring(4)).toList();
    }

    /** The camera positions of the printed frames. */
    private List<String> positions(String... lines) throws Exception {
        // Cuts each frame at " yaw", keeping only x, y and z.
        return frames(lines).stream().map(frame -> frame.split(" yaw")[0]).toList();
    }

    @Test
    void loadRegistersTheConfigAndTheLogoutSubscriber() throws Exception {
        // Even with no input lines the config is loaded, and loading creates the file.
        play();
        assertTrue(Files.exists(gameDir.resolve("config/customcameraview-client.toml")));
    }

    @Test
    void savedEntriesAreBakedIntoTheLiveValuesOnLoad() throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // Only three keys are written; every other entry falls back to its default.
        Files.writeString(gameDir.resolve("config/customcameraview-client.toml"), "posX = 20\nposZ = 0\nsavedYaw = 40\n");
        // posX 20 and posZ 0 give x 1.00 and z 0.00, and savedYaw 40 gives yaw 2.00.
        assertEquals("1.00 65.62 0.00 yaw 2.00 pitch 0.00 fov 1.00 bob true", frames("F5").get(0));
    }

    @Test
    void theTwelveCameraKeysAreListedWithEnglishNamesUnderOneCategory() throws Exception {
        // The header comes first, and the twelve key lines are expected within these fourteen
        // lines.
        List<String> controls = play().subList(0, 14);
        assertEquals("Controls: Custom Camera View", controls.get(0));
        // The pattern needs a capitalised English name, so a key with no lang entry, which prints
        // as null, is not counted.
        assertEquals(12, controls.stream().filter(line -> line.matches("  [A-Z][a-z ]+: key \\d+")).count());
    }

    @Test
    void offsetKeysStepATwentiethOfABlock() throws Exception {
        // Each step is 0.05 blocks. UP lifts y to 65.67 and DOWN returns it, LEFT moves x to 0.05
        // and RIGHT returns it, and G moves z to -4.10 and H returns it.
        assertEquals(List.of("0.00 65.62 -4.15", "0.00 65.67 -4.15", "0.00 65.62 -4.15", "0.05 65.62 -4.15",
                "0.00 65.62 -4.15", "0.00 65.62 -4.10", "0.00 65.62 -4.15"),
                positions("F5", "UP", "DOWN", "LEFT", "RIGHT", "G", "H"));
    }

    @Test
    void angleKeysTurnAQuarterDegree() throws Exception {
        List<String> frames = frames("F5", "I", "U", "K", "J");
        assertEquals("0.00 65.62 -4.15 yaw 0.25 pitch 0.00 fov 1.00 bob true", frames.get(1));
        assertEquals("0.00 65.62 -4.15 yaw 0.00 pitch 0.25 fov 1.00 bob true", frames.get(3));
        // After each undo the frame matches the first F5 frame exactly.
        assertEquals(List.of(frames.get(0), frames.get(0)), List.of(frames.get(2), frames.get(4)));
    }

    @Test
    void unfreezingFollowsThePlayerAgainWithoutTheAngleSteps() throws Exception {
        // The sequence freezes, turns with I, then unfreezes. The frame after the second B equals
        // the one before freezing, so the quarter degree is dropped.
        List<String> frames = frames("F5", "tp 1 64 1 10 10", "B", "I", "B", "tp 2 64 2 10 10");
        assertEquals(frames.get(1), frames.get(4));
        // The player is at 2 64 2 with yaw 10 and pitch 10, so the camera sits 4.15 back along the
        // look vector. That is y 65.62 + 4.15·sin10° = 66.34, and a horizontal 4.087 gives x 2 +
        // 0.71 and z 2 − 4.02.
        assertEquals("2.71 66.34 -2.02 yaw 10.00 pitch 10.00 fov 1.00 bob true", frames.get(5));
    }

    @Test
    void frozenCameraStaysWhileThePlayerMovesAndTheAngleKeysStillTurnIt() throws Exception {
        List<String> frames = frames("F5", "tp 0.5 64 0.5 90 20", "B", "tp 5 64 5 0 0", "I");
        // The eye is at 0.5 65.62 0.5 and the look at yaw 90 and pitch 20 is (-0.94, -0.34, 0).
        // Moving 4.15 back along it gives x 4.40 and y 67.04.
        assertEquals("4.40 67.04 0.50 yaw 90.00 pitch 20.00 fov 1.00 bob false", frames.get(2));
        // The teleport to 5 64 5 leaves the frozen frame unchanged.
        assertEquals(frames.get(2), frames.get(3));
        assertEquals("4.40 67.04 0.50 yaw 90.25 pitch 20.00 fov 1.00 bob false", frames.get(4));
    }

    @Test
    void resetPutsTheOffsetBackUnfrozenWithoutAngles() throws Exception {
        // Frames 6 and 7 follow V and the tp. V restores the default offset with yaw 0, pitch 0
        // and bobbing on. The tp to z 1 then shows the camera following the player, at z -3.15.
        assertEquals(List.of("0.00 65.62 -4.15 yaw 0.00 pitch 0.00 fov 1.00 bob true", "0.00 65.62 -3.15 yaw 0.00 pitch 0.00 fov 1.00 bob true"),
                frames("F5", "UP", "G", "I", "K", "B", "V", "tp 0 64 1").subList(6, 8));
    }

    @Test
    void resetAndFreezeHeldTogetherEndFrozenWithAFreshCapture() throws Exception {
        List<String> frames = frames("F5", "tp 1 64 1 10 10", "B", "I", "tp 3 64 3 10 10", "V B", "tp 4 64 4 0 0");
        assertEquals("3.71 66.34 -1.02 yaw 10.00 pitch 10.00 fov 1.00 bob false", frames.get(5));
        assertEquals(frames.get(5), frames.get(6));
    }

    @Test
    void offsetIsWholeInOpenAirAndCutShortAtAWallFrozenOrNot() throws Exception {
        // Both blocks are at y 65, in line with the 65.62 eye height. The first block's face at x
        // 0 already touches the line from the eye and stops the camera at its near face, z -2.00.
        // The second block changes nothing, and freezing keeps z -2.00.
        assertEquals(List.of("0.00 65.62 -4.15", "0.00 65.62 -2.00", "0.00 65.62 -2.00", "0.00 65.62 -2.00"),
                positions("F5", "setblock -1 65 -3", "setblock 0 65 -3", "B"));
    }

    @Test
    void whileFrozenTheFovStaysOneAndBobbingIsOff() throws Exception {
        // sprint makes the FOV modifier 1.15. While frozen the frame shows 1.00 with bobbing off,
        // and the second B brings both back.
        assertEquals(List.of("fov 1.15 bob true", "fov 1.00 bob false", "fov 1.15 bob true"),
                frames("sprint", "B", "B").stream().map(frame -> frame.substring(frame.indexOf("fov"))).toList());
    }

    @Test
    void logoutKeepsTheValuesForTheNextStart() throws Exception {
        // Two UP presses step posY to 2, and the logout at end of input writes that to the file.
        play("UP", "UP");
        assertTrue(Files.readString(gameDir.resolve("config/customcameraview-client.toml")).contains("posY = 2"));
        // The next play reads posY = 2, so the F5 frame sits 0.10 above 65.62.
        assertEquals("0.00 65.72 -4.15 yaw 0.00 pitch 0.00 fov 1.00 bob true", frames("F5").get(0));
    }

    @Test
    void firstPersonIsLeftAloneAndTheFrontViewLooksBack() throws Exception {
        // First person shows the bare eye at z 0 even after UP. Back view is 4.15 behind with the
        // raised y. Front view is 4.15 ahead and turned to yaw 180. The third F5 wraps back to
        // first person.
        assertEquals(List.of("0.00 65.62 0.00 yaw 0.00 pitch 0.00 fov 1.00 bob true", "0.00 65.67 -4.15 yaw 0.00 pitch 0.00 fov 1.00 bob true",
                "0.00 65.67 4.15 yaw 180.00 pitch 0.00 fov 1.00 bob true", "0.00 65.62 0.00 yaw 0.00 pitch 0.00 fov 1.00 bob true"),
                frames("UP", "F5", "F5", "F5"));
    }
}
