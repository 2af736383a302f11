/*
 * End-to-end Swing tests that launch the program through Main_Screen.main, run the board script to
 * expose a serial device link, and operate the window's menus and labels on the event thread.
 * Private fields are read by reflection to check state. A test usually starts the board, opens the
 * window, picks the port and line settings with choose, and clicks labels with click, which closes
 * and records each dialog shown. The screen and board fields hold one test's window and script
 * process, and close tears them down. Line settings are checked both on the SerialPort object and
 * in stty's report for the link.
 */
package briladex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fazecast.jSerialComm.SerialPort;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the window as a user does, against the board stand-in stubs/board.sh. Needs a display and
 * root (the stand-in links its port under /dev).
 */
class Main_ScreenTest {
    /**
     * Set by open only once the new window is showing; stays null if a test fails before that.
     */
    private Main_Screen screen;
    private Process board;

    /**
     * Disconnects first so the port the window opened is closed before the window is disposed and
     * the board script is stopped.
     */
    @AfterEach
    void close() throws Exception {
        if (screen != null) {
            if (screen.isConnected()) {
                click("jLabel_ConnectImg");
            }
            SwingUtilities.invokeAndWait(screen::dispose);
        }
        if (board != null) {
            board.destroy();
            // Waiting for the process to end lets the next test start without this script still
            // running.
            board.waitFor();
        }
    }

    @Test
    void startShowsTheWindowWithToolsGreyedOut() throws Exception {
        open();
        assertEquals("Wg-APP", screen.getTitle());
        assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
        assertEquals("Wg-FAB ACADEMY", this.<JLabel>get("jLabel_Title").getText());
        assertNotNull(screen.getIconImage());
        for (String name : new String[]{"jLabel_TemImg", "jLabel_HumImg", "jLabel_LedImg", "jLabel_ConnectImg"}) {
            assertNotNull(this.<JLabel>get(name).getIcon(), name);
        }
        // Before any connection, the reading and LED labels start disabled.
        for (String name : new String[]{"jLabel_TemImg", "jLabel_TemVal", "jLabel_HumImg", "jLabel_HumVal",
            "jLabel_LedImg", "jLabel_LED"}) {
            assertFalse(this.<JComponent>get(name).isEnabled(), name);
        }
    }

    @Test
    void portChosenAfterARescanIsTheOneConnected() throws Exception {
        open();
        // The board starts after the window opens, so its port appears only once clicking the Port
        // menu rescans.
        startBoard("/dev/ttyWgScan");
        JMenu portMenu = get("jMenu_Port");
        SwingUtilities.invokeAndWait(() -> portMenu.dispatchEvent(new MouseEvent(portMenu,
                MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
        choose("Port:", "ttyWgScan");
        click("jLabel_ConnectImg");
        assertTrue(screen.isConnected());
        assertEquals("ttyWgScan", this.<SerialPort>get("serialComm").getSystemPortName());
    }

    @Test
    void connectOpensTheChosenPortAndTheNextClickClosesIt() throws Exception {
        // Here the link exists before the window opens, so no rescan is needed to list it.
        startBoard("/dev/ttyWgConn");
        open();
        choose("Port:", "ttyWgConn");
        List<String> shown = click("jLabel_ConnectImg");
        // A successful connect shows two dialogs, in this order.
        assertEquals(List.of("CONNECTING TO ttyWgConn...", "ttyWgConn -- Connected Successfully"), shown);
        SerialPort port = get("serialComm");
        assertTrue(screen.isConnected() && port.isOpen());
        assertTrue(this.<JLabel>get("jLabel_Connected").getText().endsWith("CONNECTED"));
        assertTrue(this.<JLabel>get("jLabel_TemVal").isEnabled() && this.<JLabel>get("jLabel_LedImg").isEnabled());
        // the defaults: 9600 baud, 8 data bits, 1 stop bit, no parity
        assertTrue(stty("/dev/ttyWgConn").contains("speed 9600 baud"));
        // The connection is opened with the menus' defaults when nothing has been chosen.
        assertEquals(List.of(8, SerialPort.ONE_STOP_BIT, SerialPort.NO_PARITY),
                List.of(port.getNumDataBits(), port.getNumStopBits(), port.getParity()));

        // A second click on the same label disconnects and shows a single dialog.
        assertEquals(List.of("ttyWgConn -- Disconnected Successfully"), click("jLabel_ConnectImg"));
        assertFalse(screen.isConnected() || port.isOpen());
        assertEquals("DISCONNECTED", this.<JLabel>get("jLabel_Connected").getText());
        assertFalse(this.<JLabel>get("jLabel_TemVal").isEnabled());

        // a port that is gone does not open
        board.destroy();
        // Once the script has ended and its link is gone, connecting fails; getLast takes the
        // final message, whatever came before it.
        board.waitFor();
        assertEquals("ttyWgConn -- Falied to Connect", click("jLabel_ConnectImg").getLast());
        assertFalse(screen.isConnected() || this.<JLabel>get("jLabel_LedImg").isEnabled());
    }

    @Test
    void lineSettingsChosenInTheMenusAreTheOnesThePortGets() throws Exception {
        startBoard("/dev/ttyWgLine");
        open();
        choose("Port:", "ttyWgLine");
        choose("Baud Rate:", "38400");
        choose("Data Bits", "7");
        choose("Stop Bits", "1.5");
        choose("Parity Bits", "ODD");
        click("jLabel_ConnectImg");
        SerialPort port = get("serialComm");
        assertTrue(stty("/dev/ttyWgLine").contains("speed 38400 baud"));
        assertEquals(List.of(38400, 7, SerialPort.ONE_POINT_FIVE_STOP_BITS, SerialPort.ODD_PARITY),
                List.of(port.getBaudRate(), port.getNumDataBits(), port.getNumStopBits(), port.getParity()));
        // Disconnects so that the next connect opens the port with the new stop bits and parity.
        click("jLabel_ConnectImg");

        choose("Stop Bits", "2");
        choose("Parity Bits", "EVEN");
        click("jLabel_ConnectImg");
        // The leading space matters: with one stop bit stty prints "-cstopb", which also contains
        // "cstopb".
        assertTrue(stty("/dev/ttyWgLine").contains(" cstopb"));
        // Read again because connecting may have stored a new SerialPort in the field.
        port = get("serialComm");
        assertEquals(List.of(SerialPort.TWO_STOP_BITS, SerialPort.EVEN_PARITY),
                List.of(port.getNumStopBits(), port.getParity()));
    }

    @Test
    void readingsFromTheBoardAreShownAndOtherLinesLeftAlone() throws Exception {
        startBoard("/dev/ttyWgRead");
        open();
        choose("Port:", "ttyWgRead");
        click("jLabel_ConnectImg");
        JLabel tem = get("jLabel_TemVal");
        JLabel hum = get("jLabel_HumVal");
        // Bytes go to the board script's standard input; the label is then polled for up to 5 s
        // (50 × 100 ms).
        send("T:23.5,H:45.2;\n");
        for (int i = 0; i < 50 && !tem.getText().equals("23.5°C"); i++) {
            Thread.sleep(100);
        }
        assertEquals(List.of("23.5°C", "45.2%"), List.of(tem.getText(), hum.getText()));

        // An extra field, a swapped order and a missing semicolon: none of these lines may change
        // the labels.
        send("T:1,H:2,X:3;\nH:9,T:8;\nT:7,H:6\n");
        Thread.sleep(1000);
        // The empty task runs after any label updates already queued on the event thread, so the
        // labels are read only after those updates.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(List.of("23.5°C", "45.2%"), List.of(tem.getText(), hum.getText()));
    }

    @Test
    void ledClickSendsLonAndLoffWithTheEndLineOnlyWhileConnected() throws Exception {
        startBoard("/dev/ttyWgLed");
        open();
        choose("Port:", "ttyWgLed");
        choose("End Line", "CR");
        JLabel led = get("jLabel_LED");
        // While disconnected, clicking the LED leaves the label at LED OFF.
        click("jLabel_LedImg");
        assertEquals("LED OFF", led.getText());

        click("jLabel_ConnectImg");
        click("jLabel_LedImg");
        assertEquals("LED ON", led.getText());
        // Waits for the 4 bytes of "LON" plus the CR chosen as end line, read from the script's
        // standard output.
        assertEquals("LON\r", received(4));
        click("jLabel_LedImg");
        assertEquals("LED OFF", led.getText());
        assertEquals("LOFF\r", received(5));
    }

    /** Starts the program as a user does and takes the window that main opens. */
    private void open() throws Exception {
        // Frames open before main runs are excluded, so a window left from elsewhere is not taken.
        List<Frame> before = List.of(Frame.getFrames());
        Main_Screen.main(new String[0]);
        // Polls up to 10 s (100 × 100 ms) for the new window to become visible.
        for (int i = 0; i < 100 && screen == null; i++) {
            Thread.sleep(100);
            for (Frame f : Frame.getFrames()) {
                if (f instanceof Main_Screen m && !before.contains(f) && f.isShowing()) {
                    screen = m;
                }
            }
        }
        assertNotNull(screen);
    }

    private void startBoard(String link) throws Exception {
        board = new ProcessBuilder("bash", "stubs/board.sh", link).start();
        // Waits up to 5 s for the script to create the link, then fails with the link's path as
        // the message.
        for (int i = 0; i < 50 && !Files.exists(Path.of(link)); i++) {
            Thread.sleep(100);
        }
        assertTrue(Files.exists(Path.of(link)), link);
    }

    private void send(String line) throws Exception {
        OutputStream in = board.getOutputStream();
        in.write(line.getBytes(StandardCharsets.US_ASCII));
        in.flush();
    }

    private String received(int count) throws Exception {
        InputStream out = board.getInputStream();
        // Waits until at least count bytes are available or 5 s pass, then returns everything
        // available, which may be more or fewer than count.
        for (int i = 0; i < 50 && out.available() < count; i++) {
            Thread.sleep(100);
        }
        return new String(out.readNBytes(out.available()), StandardCharsets.US_ASCII);
    }

    private static String stty(String link) throws Exception {
        // stty -F on the link prints all of its settings; reading stops at the end of stty's
        // output.
        Process p = new ProcessBuilder("stty", "-F", link, "-a").start();
        return new String(p.getInputStream().readAllBytes(), StandardCharsets.US_ASCII);
    }

    /** Clicks Connection &gt; menu &gt; item, as a user does. */
    private void choose(String menu, String item) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // The first menu of the bar is taken as Connection.
            JMenu connection = screen.getJMenuBar().getMenu(0);
            for (int m = 0; m < connection.getItemCount(); m++) {
                if (connection.getItem(m).getText().equals(menu)) {
                    for (java.awt.Component c : ((JMenu) connection.getItem(m)).getMenuComponents()) {
                        if (((JMenuItem) c).getText().equals(item)) {
                            ((JMenuItem) c).doClick();
                            // Clicks only the first item whose text matches; if none matches, the
                            // AssertionError reaches the test wrapped by invokeAndWait.
                            return;
                        }
                    }
                }
            }
            throw new AssertionError(menu + " " + item + " not found");
        });
    }

    /** Clicks a label on the event thread, closes the dialogs it shows and returns their messages. */
    private List<String> click(String label) throws Exception {
        JLabel target = get(label);
        List<String> shown = new ArrayList<>();
        List<Window> closed = new ArrayList<>();
        CompletableFuture<Void> done = new CompletableFuture<>();
        // invokeLater keeps this thread free, because a modal dialog blocks the click handler
        // until something else disposes it. done completes only after the handler returns.
        SwingUtilities.invokeLater(() -> {
            target.dispatchEvent(new MouseEvent(target, MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), 0, 5, 5, 1, false));
            done.complete(null);
        });
        while (!done.isDone()) {
            for (Window w : Window.getWindows()) {
                // Remembering each dialog keeps one whose dispose is still pending from being
                // recorded twice.
                if (w instanceof JDialog d && d.isShowing() && !closed.contains(d)) {
                    closed.add(d);
                    // Expects the dialog's first content component to be the JOptionPane holding
                    // the message.
                    shown.add(String.valueOf(((JOptionPane) d.getContentPane().getComponent(0)).getMessage()));
                    SwingUtilities.invokeLater(d::dispose);
                }
            }
            Thread.sleep(50);
        }
        return shown;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String field) throws Exception {
        // getDeclaredField sees only fields declared on Main_Screen itself. The unchecked cast
        // fails only at the caller if the field has another type.
        java.lang.reflect.Field f = Main_Screen.class.getDeclaredField(field);
        f.setAccessible(true);
        return (T) f.get(screen);
    }
}
