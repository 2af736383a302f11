/*
 * Swing window that talks to a device over a serial port with jSerialComm: it shows temperature
 * and humidity read from incoming lines and sends commands that switch a LED. The constructor
 * builds the widgets, loads default settings and scaled images, wires one shared action listener
 * to every setting menu item and every scanned port, then greys out the readouts until a
 * connection exists. Menu choices only store values in fields; the click on the connection image
 * reads those fields, configures and opens the port, adds a data listener and keeps the port's
 * output stream. Received bytes collect in a buffer until '\n', and each complete line is handed
 * to the Swing thread to update the temperature and humidity labels, while a click on the LED
 * image sends LON or LOFF.
 */
package briladex;

import com.fazecast.jSerialComm.SerialPort;
import com.fazecast.jSerialComm.SerialPortDataListener;
import com.fazecast.jSerialComm.SerialPortEvent;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

/**
 * Serial (UART) monitor that shows temperature and humidity and switches a LED <br>
 * Default settings: BaudRate: 9600b/s, Data Bits: 8,
 *  Parity Bits: None, Stop Bits: 1; incoming messages end with \n<br>
 */
public class Main_Screen extends JFrame {
    /**
     * UTILITY PROPERTIES
     */
    //Buffer for the incoming serial chars
    private final StringBuilder dataBuffer;
    //If Led is ON == true  OFF ==false
    private boolean ledOn = false;
    //If UART is conncted == true, else == false;
    private boolean connected = false;
    //Logs look and feel errors
    private static final Logger logger = Logger.getLogger(Main_Screen.class.getName());

    /**
     * The App supports the connection with only one UART at the same time, <br>
     * This is a list of JRadioButtonMenuItems that are created on demand <br>
     * The available ports are scanned, for each available port <br>
     * A new JRadioButtonMenuItem is created <br>
     */
    private ArrayList<JRadioButtonMenuItem> portList = new ArrayList<>();
    //By default the first avaiable port is selected
    private String port;
    /**
     * COMMUNICATION PROPERTIES <br>
     */
    //The communication speed in bits per second
    private int baudRate;
    //Number of data bits (6,7 or 8 bits)
    private int dataBits;
    //STOP BITS CAN BE, 1 (one), 2 (1.5) or 3 (Two)
    private int stopBits;
    //Serial parity bits,  this can be
    //0: None,
    //1:ODD (makes the total bits count an odd number)
    //2: EVEN (makes the total bits count even nummber)
    //3 MARK(1bit is always 1)
    //4 SPACE (1bit is always 0)
    private int parityBits;
    /**
     * EXTRA
     * End of message chars appended to the sent data
     * this can be none, \n (New line), \r (Carriage return) or \r\n (Both)
     */
    private String endLine;
    //The serial port selected by default is the first one that is found
    private SerialPort serialComm;
    //Stream used to write to the serial port
    private OutputStream output;
    //The shared listener of the setting menus, also given to the port items of every scan
    private ActionListener listener;

    /**
     * The six button groups keep one item selected per menu; Port_Group receives the items that
     * portConfig creates on each scan, the others hold the fixed items added in initComponents.
     */
    private ButtonGroup BaudRate_Group;
    private ButtonGroup DataBit_Group;
    private ButtonGroup EndLine_Group;
    private ButtonGroup ParityBits_Group;
    private ButtonGroup Port_Group;
    private ButtonGroup StopBits_Group;
    /**
     * jLabel_ConnectImg is the click target that opens or closes the port; its 100 by 100 layout
     * size is the size setImgLabel scales the connection icons to.
     */
    private JLabel jLabel_ConnectImg;
    private JLabel jLabel_Connected;
    private JLabel jLabel_HumImg;
    private JLabel jLabel_HumTxt;
    /**
     * jLabel_HumVal and jLabel_TemVal hold the last values parsed by dataLabelProcess; until a
     * valid line arrives they show the placeholder text set in initComponents.
     */
    private JLabel jLabel_HumVal;
    private JLabel jLabel_LED;
    /**
     * Clicking jLabel_LedImg toggles ledOn and sends the LED command, but only while connected.
     */
    private JLabel jLabel_LedImg;
    private JLabel jLabel_TemImg;
    private JLabel jLabel_TemTxt;
    private JLabel jLabel_TemVal;
    private JLabel jLabel_Title;
    private JMenuBar jMenuBar;
    private JMenu jMenu_Baud;
    private JMenu jMenu_Connection;
    private JMenu jMenu_DataBits;
    private JMenu jMenu_EndLine;
    private JMenu jMenu_ParityBits;
    /**
     * jMenu_Port has no fixed items; portConfig empties and refills it from the system port list.
     */
    private JMenu jMenu_Port;
    private JMenu jMenu_StopBits;
    /**
     * The content panel, drawn with a background image stretched to its size.
     */
    private JPanel jPanel_Fondo;
    /**
     * The text of each baud item is the rate itself, and actionsConfig turns it into a command
     * such as BAUD_9600 that the shared listener parses back into baudRate.
     */
    private JRadioButtonMenuItem jRadioButton_BR1;
    private JRadioButtonMenuItem jRadioButton_BR10;
    private JRadioButtonMenuItem jRadioButton_BR11;
    private JRadioButtonMenuItem jRadioButton_BR12;
    private JRadioButtonMenuItem jRadioButton_BR13;
    private JRadioButtonMenuItem jRadioButton_BR14;
    private JRadioButtonMenuItem jRadioButton_BR2;
    private JRadioButtonMenuItem jRadioButton_BR3;
    private JRadioButtonMenuItem jRadioButton_BR4;
    private JRadioButtonMenuItem jRadioButton_BR5;
    private JRadioButtonMenuItem jRadioButton_BR6;
    private JRadioButtonMenuItem jRadioButton_BR7;
    private JRadioButtonMenuItem jRadioButton_BR8;
    private JRadioButtonMenuItem jRadioButton_BR9;
    private JRadioButtonMenuItem jRadioButton_DB1;
    private JRadioButtonMenuItem jRadioButton_DB2;
    private JRadioButtonMenuItem jRadioButton_DB3;
    private JRadioButtonMenuItem jRadioButton_EL1;
    private JRadioButtonMenuItem jRadioButton_EL2;
    private JRadioButtonMenuItem jRadioButton_EL3;
    private JRadioButtonMenuItem jRadioButton_EL4;
    private JRadioButtonMenuItem jRadioButton_PB1;
    private JRadioButtonMenuItem jRadioButton_PB2;
    private JRadioButtonMenuItem jRadioButton_PB3;
    private JRadioButtonMenuItem jRadioButton_PB4;
    private JRadioButtonMenuItem jRadioButton_PB5;
    private JRadioButtonMenuItem jRadioButton_SB1;
    private JRadioButtonMenuItem jRadioButton_SB2;
    private JRadioButtonMenuItem jRadioButton_SB3;

    /**
     * Creates new form Main_Screen
     */
    public Main_Screen() {
        // The buffer exists before anything else so the data listener added on connect always has
        // it; it is final and reused, emptied after each complete line rather than replaced.
        dataBuffer = new StringBuilder();
        // Order matters: initComponents creates every widget and group the later steps touch;
        // config scales images to label sizes that exist only after its pack() and stores default
        // settings; cmdConfig needs the menu items and Port_Group to attach commands and scan
        // ports; enableTools then disables the readouts because connected is still false.
        initComponents();
        config();
        cmdConfig();
        enableTools();
    }

    /**
     * Builds the action command by joining the prefix and the item's visible text, e.g. "STOP_"
     * and "1.5" give "STOP_1.5", so the listener can tell the setting from the prefix and the
     * value from the rest; item text and the listener's case labels must match exactly.
     */
    private void actionsConfig(String tipe, JRadioButtonMenuItem menu, ActionListener l) {
        menu.setActionCommand(tipe + menu.getText());
        // This adds the shared listener next to any listener initComponents attached, so the baud
        // items fire both; only the shared one changes a setting.
        menu.addActionListener(l);
    }

    /**
     * Rebuilds the Port menu from a fresh scan of system ports; called once from cmdConfig and
     * again on each click of the Port menu title.
     */
    private void portConfig() {
        // Removing the old items first means a port that has gone away no longer appears in the
        // menu.
        jMenu_Port.removeAll();
        portList.clear();
        Port_Group.clearSelection();
        // Each port gets one radio item labelled with its system name, e.g. COM3, whose command
        // becomes PORT_COM3.
        for (SerialPort p : SerialPort.getCommPorts()) {
            JRadioButtonMenuItem menuPort = new JRadioButtonMenuItem();
            menuPort.setText(p.getSystemPortName());
            Port_Group.add(menuPort);
            jMenu_Port.add(menuPort);
            portList.add(menuPort);
            actionsConfig("PORT_", menuPort, listener);
        }
        // The port shown selected is the one that the next connect opens.
        if (!portList.isEmpty()) {
            // Each rescan sets port to the first port found, replacing a choice made before the
            // rescan; with no ports found, port keeps its previous value and no item is selected.
            portList.getFirst().setSelected(true);
            port = portList.getFirst().getText();
        }
    }

    /**
     * Read by the LED click handler to refuse commands while no port is open.
     */
    public boolean isConnected() {
        return connected;
    }

    /**
     * Builds the one listener that turns menu commands into setting fields, then attaches it to
     * the scanned ports and to every fixed menu item.
     */
    private void cmdConfig() {
        // The listener only stores values; baudRate, dataBits, stopBits and parityBits reach the
        // port only at the next connect, which applies them before openPort, so changing them
        // while connected does not touch the open port. endLine is different: sendData reads it on
        // each send, so it applies at once.
        listener = e -> {
            String comand = e.getActionCommand();
            if (comand.startsWith("BAUD_")) {
                // For "BAUD_115200" removing the prefix leaves "115200", parsed to 115200; every
                // baud item's text is digits only, so the parse succeeds for the fixed items.
                baudRate = Integer.parseInt(comand.replace("BAUD_", ""));
                System.out.println("Baud Rate: " + baudRate);
            } else if (comand.startsWith("PORT_")) {
                // The port name is stored as text and matched to a system port only at connect
                // time.
                port = comand.replace("PORT_", "");
                System.out.println("Serial Port: " + port);
            } else if (comand.startsWith("DATA_")) {
                // The data-bit items carry the texts 6, 7 and 8, which become dataBits directly.
                dataBits = Integer.parseInt(comand.replace("DATA_", ""));
                System.out.println("Data Bits: " + dataBits);
            } else if (comand.startsWith("STOP_")) {
                // e.g. "STOP_1.5" leaves the key "1.5".
                String key = comand.replace("STOP_", "");
                switch (key) {
                    // The stop-bit text is turned into the jSerialComm constant. Any other text
                    // leaves stopBits as it is.
                    case "1" ->
                        stopBits = SerialPort.ONE_STOP_BIT;
                    case "2" ->
                        stopBits = SerialPort.TWO_STOP_BITS;
                    case "1.5" ->
                        stopBits = SerialPort.ONE_POINT_FIVE_STOP_BITS;
                    default -> {
                    }
                }
                // The printed text is the menu text, not the stored jSerialComm constant.
                System.out.println("Stop Bits: " + comand.replace("STOP_", ""));
            } else if (comand.startsWith("PARITY_")) {
                String key = comand.replace("PARITY_", "");
                // Parity text is turned into the jSerialComm constant. Unknown text leaves
                // parityBits as it is.
                switch (key) {
                    case "ODD" ->
                        parityBits = SerialPort.ODD_PARITY;
                    case "EVEN" ->
                        parityBits = SerialPort.EVEN_PARITY;
                    case "MARK" ->
                        parityBits = SerialPort.MARK_PARITY;
                    case "NONE" ->
                        parityBits = SerialPort.NO_PARITY;
                    case "SPACE" ->
                        parityBits = SerialPort.SPACE_PARITY;
                    default -> {
                    }
                }
                System.out.println("Parity Bits: " + comand.replace("PARITY_", ""));
            } else if (comand.startsWith("ENDLINE_")) {
                // endLine is appended to every string sendData writes; NONE maps to the empty
                // string, so commands then go out with no terminator.
                String key = comand.replace("ENDLINE_", "");
                // Unknown text keeps the current endLine.
                switch (key) {
                    case "NEWLINE" ->
                        endLine = "\n";
                    case "CR" ->
                        endLine = "\r";
                    case "BOTH" ->
                        endLine = "\r\n";
                    case "NONE" ->
                        endLine = "";
                    default -> {
                    }
                }
                System.out.println("End Line: " + comand.replace("ENDLINE_", ""));
            }
        };
        // portConfig() gives the PORT_ command to the items of each scan, so it runs once the
        // listener is set.
        portConfig();
        // Each fixed item gets the same listener here; an item added to a settings menu without a
        // call like these would change nothing.
        actionsConfig("BAUD_", jRadioButton_BR1, listener);
        actionsConfig("BAUD_", jRadioButton_BR2, listener);
        actionsConfig("BAUD_", jRadioButton_BR3, listener);
        actionsConfig("BAUD_", jRadioButton_BR4, listener);
        actionsConfig("BAUD_", jRadioButton_BR5, listener);
        actionsConfig("BAUD_", jRadioButton_BR6, listener);
        actionsConfig("BAUD_", jRadioButton_BR7, listener);
        actionsConfig("BAUD_", jRadioButton_BR8, listener);
        actionsConfig("BAUD_", jRadioButton_BR9, listener);
        actionsConfig("BAUD_", jRadioButton_BR10, listener);
        actionsConfig("BAUD_", jRadioButton_BR11, listener);
        actionsConfig("BAUD_", jRadioButton_BR12, listener);
        actionsConfig("BAUD_", jRadioButton_BR13, listener);
        actionsConfig("BAUD_", jRadioButton_BR14, listener);
        actionsConfig("DATA_", jRadioButton_DB1, listener);
        actionsConfig("DATA_", jRadioButton_DB2, listener);
        actionsConfig("DATA_", jRadioButton_DB3, listener);
        actionsConfig("STOP_", jRadioButton_SB1, listener);
        actionsConfig("STOP_", jRadioButton_SB2, listener);
        actionsConfig("STOP_", jRadioButton_SB3, listener);
        actionsConfig("PARITY_", jRadioButton_PB1, listener);
        actionsConfig("PARITY_", jRadioButton_PB2, listener);
        actionsConfig("PARITY_", jRadioButton_PB3, listener);
        actionsConfig("PARITY_", jRadioButton_PB4, listener);
        actionsConfig("PARITY_", jRadioButton_PB5, listener);
        actionsConfig("ENDLINE_", jRadioButton_EL1, listener);
        actionsConfig("ENDLINE_", jRadioButton_EL2, listener);
        actionsConfig("ENDLINE_", jRadioButton_EL3, listener);
        actionsConfig("ENDLINE_", jRadioButton_EL4, listener);
    }

    /**
     * Loads the scaled icons and the default connection settings; it runs after initComponents
     * because it reads the item texts and label sizes set there.
     */
    private void config() {
        // setImgLabel replaces the unscaled icons set in initComponents with copies scaled to each
        // label's laid-out size.
        setImgLabel("/IMG/Hum_Icon.png", jLabel_HumImg);
        setImgLabel("/IMG/Tem_Icon.png", jLabel_TemImg);
        setImgLabel("/IMG/LedOFF.png", jLabel_LedImg);
        setImgLabel("/IMG/DisConnected.png", jLabel_ConnectImg);
        // Selecting BR3, DB3 and EL1 here overrides the BR1 and DB1 selections made in
        // initComponents, since each group keeps one selected item; setSelected fires no action
        // event, so the fields are filled by hand below.
        jRadioButton_BR3.setSelected(true);
        jRadioButton_DB3.setSelected(true);
        jRadioButton_EL1.setSelected(true);
        //Getting all access serial Ports on the computer
        SerialPort[] ports = SerialPort.getCommPorts();
        // With no ports found, serialComm stays null, and a later connect attempt that finds no
        // match shows the "Please Select a COM Port" dialog.
        if (ports.length > 0) {
            serialComm = ports[0];
            //port is the name of the default serial port to open
            port = serialComm.getSystemPortName();
        }
        //Initial communication Setup
        baudRate = Integer.parseInt(jRadioButton_BR3.getText());//this have a default speed of 9600 bauds/s
        // BR3's text 9600 and DB3's text 8 give the defaults, so the stored values match the
        // selected items.
        dataBits = Integer.parseInt(jRadioButton_DB3.getText());//by default the serial line transmits 8 bits
        //STOP BITS CAN BE, 1 (one), 2 (1.5) or 3 (Two)
        stopBits = SerialPort.ONE_STOP_BIT;//By default one stop bit
        // Parity is set straight from the constant; no parity item is selected at start, so the
        // Parity menu shows none checked until one is picked.
        parityBits = SerialPort.NO_PARITY;//By defaullt no pary bits are used
        /**
         * EXTRA:
         */
        endLine = "";//The default End Line is empty
        // Every image path in this class is a classpath resource under /IMG.
        Image icon = new ImageIcon(getClass().getResource("/IMG/Logo.png")).getImage();
        setIconImage(icon);
        revalidate();
    }

    /**
     * Enables or greys out the readout and LED labels to match connected; called after each
     * connect or disconnect attempt so the display follows the current state.
     */
    private void enableTools() {
        jLabel_HumImg.setEnabled(connected);
        jLabel_HumTxt.setEnabled(connected);
        jLabel_HumVal.setEnabled(connected);
        jLabel_LED.setEnabled(connected);
        jLabel_LedImg.setEnabled(connected);
        jLabel_TemImg.setEnabled(connected);
        jLabel_TemTxt.setEnabled(connected);
        jLabel_TemVal.setEnabled(connected);
    }

    /**
     * Scales the resource image to the label's current width and height with smooth scaling, e.g.
     * 120 by 120 for the LED image and 100 by 100 for the connection image, as fixed in the
     * layout. It works only after the label has been laid out, because getScaledInstance rejects a
     * zero width or height.
     */
    private void setImgLabel(String dir, JLabel label) {
        Image img = new ImageIcon(getClass().getResource(dir)).getImage();
        img = img.getScaledInstance(label.getWidth(), label.getHeight(), java.awt.Image.SCALE_SMOOTH);
        label.setIcon(new ImageIcon(img));
    }

    /**
     * Sending serial data to the other device <br>
     * @param txt This is the data to sen through the serial line <br>
     */
    private void sendData(String txt) {
        // e.g. "LON" with the BOTH end line becomes "LON\r\n", five bytes. Callers must only send
        // while connected, since output is set only when a port opens.
        txt = txt + endLine;
        try {
            // getBytes() uses the platform default charset; for the ASCII commands sent here each
            // char becomes one byte.
            output.write(txt.getBytes());
        } catch (IOException e) {
            // A failed write shows the error but leaves the connection state unchanged.
            JOptionPane.showMessageDialog(this, e.getMessage(), "ERROR SENDING DATA",
                    JOptionPane.ERROR_MESSAGE);
        }
        
    }

   /** reading serial data
    * @param activePort The Activated Port 
    */
    private void Serial_EventReading(SerialPort activePort) {
        // Configurar el listener de datos en el puerto serie
        activePort.addDataListener(new SerialPortDataListener() {
            // Asking only for data-received events makes jSerialComm hand over the bytes read in
            // each event through getReceivedData.
            public int getListeningEvents() {
                return SerialPort.LISTENING_EVENT_DATA_RECEIVED;
            }

            // Runs on a jSerialComm thread, not the Swing thread, and is the only code that fills
            // dataBuffer. A line may arrive over several events; the buffer keeps the partial text
            // between calls, so "T:23." followed by "5,H:45.2;\r\n" joins into one message.
            public void serialEvent(SerialPortEvent event) {
                byte[] newData = event.getReceivedData();
                // Each byte is cast to a char on its own, so ASCII text passes unchanged; because
                // byte is signed, a byte of 0x80 or above becomes a char from U+FF80 upward.
                for (int i = 0; i < newData.length; i++) {
                    //saving the byte in a char at the position i
                    char c = (char) newData[i];
                    // add all the receiverd char to the Stringbuilder
                    dataBuffer.append(c);
                    //if c is a EOL (End Of Line) the message is complete
                    if (c == '\n') {
                        //Require to do the action to the label in the event thread;
                        String msg = dataBuffer.toString().trim();
                        //create a swing task to process the serial information
                        SwingUtilities.invokeLater(() -> dataLabelProcess(msg));
                        System.out.println(msg);
                        // The message String was taken before this reset, so the task queued for
                        // the Swing thread keeps its own text; trim also removed the '\r' of a
                        // "\r\n" ending.
                        dataBuffer.setLength(0);
                    }
                }
            }
        });
    }
   /**
    * @param msg This is the inpout data to process <br>
    */
    private void dataLabelProcess(String msg) {
        // Empty lines, such as a lone "\r\n" that trims to "", are ignored.
        if (msg == null || msg.isEmpty()) {
            return;
        }
        // Only lines framed by a leading 'T' and a trailing ';' are read; anything else leaves the
        // labels as they were. The second part is not checked for an 'H'.
        if (msg.charAt(0) == 'T' && msg.charAt(msg.length() - 1) == ';') {
            // There must be exactly one comma, so "T:23.5,H:45.2;" gives ["T:23.5", "H:45.2;"], and
            // a line with two commas is dropped.
            String[] variables = msg.split(",");
            if (variables.length != 2) {
                return;
            }
            // Each part keeps only digits, '.' and '-', in order, e.g. "T:-3.5" becomes "-3.5" and
            // "H:45.2;" becomes "45.2"; no number check follows, so a part with no digits yields
            // an empty value and the label shows just the unit.
            for (int n = 0; n < 2; n++) {
                String aux = "";
                for (char c : variables[n].toCharArray()) {
                    if (Character.isDigit(c) || c == '.' || c == '-') {
                        aux += c;
                    }
                }
                variables[n] = aux;
            }
            // This runs on the Swing thread, queued by invokeLater from the serial listener, so
            // touching the labels here is allowed.
            jLabel_TemVal.setText(variables[0] + "°C");
            jLabel_HumVal.setText(variables[1] + "%");
        }
    }

// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates every widget, group and menu, attaches the per-item handlers and packs the
        // frame, which fixes the label sizes that config and setImgLabel depend on.
        BaudRate_Group = new ButtonGroup();
        Port_Group = new ButtonGroup();
        DataBit_Group = new ButtonGroup();
        StopBits_Group = new ButtonGroup();
        ParityBits_Group = new ButtonGroup();
        EndLine_Group = new ButtonGroup();
        // The panel loads its background image once when created and stretches it over its whole
        // area on each repaint, after super.paintComponent clears it.
        jPanel_Fondo = new JPanel(){
            private Image img=new ImageIcon(getClass().getResource("/IMG/BackGround_IMG.png")).getImage();
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g); 
                g.drawImage(img, 0, 0, getWidth(), getHeight(), this);
            }
        };
        jLabel_HumImg = new JLabel();
        jLabel_TemImg = new JLabel();
        jLabel_LedImg = new JLabel();
        jLabel_TemTxt = new JLabel();
        jLabel_LED = new JLabel();
        jLabel_HumTxt = new JLabel();
        jLabel_Title = new JLabel();
        jLabel_TemVal = new JLabel();
        jLabel_HumVal = new JLabel();
        jLabel_ConnectImg = new JLabel();
        jLabel_Connected = new JLabel();
        jMenuBar = new JMenuBar();
        jMenu_Connection = new JMenu();
        jMenu_Port = new JMenu();
        jMenu_Baud = new JMenu();
        jRadioButton_BR1 = new JRadioButtonMenuItem();
        jRadioButton_BR2 = new JRadioButtonMenuItem();
        jRadioButton_BR3 = new JRadioButtonMenuItem();
        jRadioButton_BR4 = new JRadioButtonMenuItem();
        jRadioButton_BR5 = new JRadioButtonMenuItem();
        jRadioButton_BR6 = new JRadioButtonMenuItem();
        jRadioButton_BR7 = new JRadioButtonMenuItem();
        jRadioButton_BR8 = new JRadioButtonMenuItem();
        jRadioButton_BR9 = new JRadioButtonMenuItem();
        jRadioButton_BR10 = new JRadioButtonMenuItem();
        jRadioButton_BR11 = new JRadioButtonMenuItem();
        jRadioButton_BR12 = new JRadioButtonMenuItem();
        jRadioButton_BR13 = new JRadioButtonMenuItem();
        jRadioButton_BR14 = new JRadioButtonMenuItem();
        jMenu_DataBits = new JMenu();
        jRadioButton_DB1 = new JRadioButtonMenuItem();
        jRadioButton_DB2 = new JRadioButtonMenuItem();
        jRadioButton_DB3 = new JRadioButtonMenuItem();
        jMenu_StopBits = new JMenu();
        jRadioButton_SB1 = new JRadioButtonMenuItem();
        jRadioButton_SB2 = new JRadioButtonMenuItem();
        jRadioButton_SB3 = new JRadioButtonMenuItem();
        jMenu_ParityBits = new JMenu();
        jRadioButton_PB1 = new JRadioButtonMenuItem();
        jRadioButton_PB2 = new JRadioButtonMenuItem();
        jRadioButton_PB3 = new JRadioButtonMenuItem();
        jRadioButton_PB4 = new JRadioButtonMenuItem();
        jRadioButton_PB5 = new JRadioButtonMenuItem();
        jMenu_EndLine = new JMenu();
        jRadioButton_EL1 = new JRadioButtonMenuItem();
        jRadioButton_EL2 = new JRadioButtonMenuItem();
        jRadioButton_EL3 = new JRadioButtonMenuItem();
        jRadioButton_EL4 = new JRadioButtonMenuItem();

        // Closing the window ends the JVM; the frame is not resizable, so the sizes the icons were
        // scaled to stay valid.
        setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        setTitle("Wg-APP");
        setResizable(false);

        // config later swaps this unscaled icon for one scaled to the label.
        jLabel_HumImg.setIcon(new ImageIcon(getClass().getResource("/IMG/Hum_Icon.png")));        jLabel_HumImg.setText("jLabel1");

        jLabel_TemImg.setIcon(new ImageIcon(getClass().getResource("/IMG/Tem_Icon.png")));        jLabel_TemImg.setText("jLabel1");

        jLabel_LedImg.setIcon(new ImageIcon(getClass().getResource("/IMG/LedOFF.png")));        jLabel_LedImg.setText("jLabel1");
        // A click here runs jLabel_LedImgMouseClicked, which toggles the LED and sends its
        // command.
        jLabel_LedImg.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel_LedImgMouseClicked(evt);
            }
        });

        jLabel_TemTxt.setFont(new Font("Segoe Print", 0, 24)); // NOI18N
        jLabel_TemTxt.setText("Temp:");

        jLabel_LED.setFont(new Font("Segoe Print", 0, 24)); // NOI18N
        jLabel_LED.setText("LED OFF");

        jLabel_HumTxt.setFont(new Font("Segoe Print", 0, 24)); // NOI18N
        jLabel_HumTxt.setText("Hum:");

        jLabel_Title.setFont(new Font("Segoe Print", 1, 32)); // NOI18N
        jLabel_Title.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel_Title.setText("Wg-FAB ACADEMY");

        jLabel_TemVal.setFont(new Font("Segoe Print", 0, 24)); // NOI18N
        // Placeholder values shown until the first valid reading arrives.
        jLabel_TemVal.setText("12.0°C");

        jLabel_HumVal.setFont(new Font("Segoe Print", 0, 24)); // NOI18N
        jLabel_HumVal.setText("25.0%");

        jLabel_ConnectImg.setIcon(new ImageIcon(getClass().getResource("/IMG/DisConnected.png")));        jLabel_ConnectImg.setText("jLabel1");
        // The connection image is the only control that opens or closes the port.
        jLabel_ConnectImg.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jLabel_ConnectImgMouseClicked(evt);
            }
        });

        jLabel_Connected.setFont(new Font("Segoe Print", 0, 20)); // NOI18N
        jLabel_Connected.setText("DISCONNECTED");

        GroupLayout jPanel_FondoLayout = new GroupLayout(jPanel_Fondo);
        jPanel_Fondo.setLayout(jPanel_FondoLayout);
        // The 120 and 100 sizes given to the image labels set minimum, preferred and maximum
        // alike, so their width and height are fixed, and those are the sizes setImgLabel scales
        // to.
        jPanel_FondoLayout.setHorizontalGroup(
            jPanel_FondoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel_FondoLayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(jLabel_Title)
                .addGap(310, 310, 310))
            .addGroup(jPanel_FondoLayout.createSequentialGroup()
                .addGroup(jPanel_FondoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel_FondoLayout.createSequentialGroup()
                        .addGap(283, 283, 283)
                        .addGroup(jPanel_FondoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel_FondoLayout.createSequentialGroup()
                                .addGap(23, 23, 23)
                                .addGroup(jPanel_FondoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel_TemVal)
                                    .addComponent(jLabel_TemTxt))
                                .addGap(26, 26, 26))
                            .addGroup(GroupLayout.Alignment.TRAILING, jPanel_FondoLayout.createSequentialGroup()
                                .addComponent(jLabel_TemImg, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)))
                        .addGroup(jPanel_FondoLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(jLabel_HumImg, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel_HumTxt)
                            .addComponent(jLabel_HumVal))
                        .addGap(18, 18, 18)
                        .addGroup(jPanel_FondoLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel_LedImg, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel_LED)))
                    .addGroup(jPanel_FondoLayout.createSequentialGroup()
                        .addGap(86, 86, 86)
                        .addComponent(jLabel_ConnectImg, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel_Connected)))
                .addContainerGap(286, Short.MAX_VALUE))
        );
        jPanel_FondoLayout.setVerticalGroup(
            jPanel_FondoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel_FondoLayout.createSequentialGroup()
                .addGap(90, 90, 90)
                .addGroup(jPanel_FondoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel_ConnectImg, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel_Connected))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel_Title)
                .addGap(48, 48, 48)
                .addGroup(jPanel_FondoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel_TemImg, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel_HumImg, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel_LedImg, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jPanel_FondoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel_HumTxt)
                    .addComponent(jLabel_TemTxt)
                    .addComponent(jLabel_LED))
                .addGap(11, 11, 11)
                .addGroup(jPanel_FondoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel_TemVal)
                    .addComponent(jLabel_HumVal))
                .addContainerGap(234, Short.MAX_VALUE))
        );

        getContentPane().add(jPanel_Fondo, BorderLayout.CENTER);

        jMenu_Connection.setText("Connection");

        jMenu_Port.setText("Port:");
        // Clicking the Port menu title rescans, so ports plugged in after start show up.
        jMenu_Port.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jMenu_PortMouseClicked(evt);
            }
        });
        jMenu_Connection.add(jMenu_Port);

        jMenu_Baud.setText("Baud Rate:");

        // BR1 starts selected here, but config selects BR3 afterwards.
        BaudRate_Group.add(jRadioButton_BR1);
        jRadioButton_BR1.setSelected(true);
        jRadioButton_BR1.setText("2400");
        jRadioButton_BR1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton_BR1ActionPerformed(evt);
            }
        });
        jMenu_Baud.add(jRadioButton_BR1);

        BaudRate_Group.add(jRadioButton_BR2);
        jRadioButton_BR2.setText("4800");
        jRadioButton_BR2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton_BR2ActionPerformed(evt);
            }
        });
        jMenu_Baud.add(jRadioButton_BR2);

        BaudRate_Group.add(jRadioButton_BR3);
        jRadioButton_BR3.setText("9600");
        jRadioButton_BR3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton_BR3ActionPerformed(evt);
            }
        });
        jMenu_Baud.add(jRadioButton_BR3);

        BaudRate_Group.add(jRadioButton_BR4);
        jRadioButton_BR4.setText("14400");
        jRadioButton_BR4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton_BR4ActionPerformed(evt);
            }
        });
        jMenu_Baud.add(jRadioButton_BR4);

        BaudRate_Group.add(jRadioButton_BR5);
        jRadioButton_BR5.setText("19200");
        jRadioButton_BR5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton_BR5ActionPerformed(evt);
            }
        });
        jMenu_Baud.add(jRadioButton_BR5);

        BaudRate_Group.add(jRadioButton_BR6);
        jRadioButton_BR6.setText("28800");
        jRadioButton_BR6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton_BR6ActionPerformed(evt);
            }
        });
        jMenu_Baud.add(jRadioButton_BR6);

        BaudRate_Group.add(jRadioButton_BR7);
        jRadioButton_BR7.setText("19200");
        jRadioButton_BR7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton_BR7ActionPerformed(evt);
            }
        });
        jMenu_Baud.add(jRadioButton_BR7);

        BaudRate_Group.add(jRadioButton_BR8);
        jRadioButton_BR8.setText("38400");
        jRadioButton_BR8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton_BR8ActionPerformed(evt);
            }
        });
        jMenu_Baud.add(jRadioButton_BR8);

        BaudRate_Group.add(jRadioButton_BR9);
        jRadioButton_BR9.setText("57600");
        jRadioButton_BR9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton_BR9ActionPerformed(evt);
            }
        });
        jMenu_Baud.add(jRadioButton_BR9);

        BaudRate_Group.add(jRadioButton_BR10);
        jRadioButton_BR10.setText("115200");
        jRadioButton_BR10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton_BR10ActionPerformed(evt);
            }
        });
        jMenu_Baud.add(jRadioButton_BR10);

        BaudRate_Group.add(jRadioButton_BR11);
        jRadioButton_BR11.setText("230400");
        jRadioButton_BR11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton_BR11ActionPerformed(evt);
            }
        });
        jMenu_Baud.add(jRadioButton_BR11);

        BaudRate_Group.add(jRadioButton_BR12);
        jRadioButton_BR12.setText("250000");
        jRadioButton_BR12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton_BR12ActionPerformed(evt);
            }
        });
        jMenu_Baud.add(jRadioButton_BR12);

        BaudRate_Group.add(jRadioButton_BR13);
        jRadioButton_BR13.setText("500000");
        jRadioButton_BR13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton_BR13ActionPerformed(evt);
            }
        });
        jMenu_Baud.add(jRadioButton_BR13);

        BaudRate_Group.add(jRadioButton_BR14);
        jRadioButton_BR14.setText("1000000");
        jRadioButton_BR14.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton_BR14ActionPerformed(evt);
            }
        });
        jMenu_Baud.add(jRadioButton_BR14);

        jMenu_Connection.add(jMenu_Baud);

        jMenu_DataBits.setText("Data Bits");

        // The data-bit items get no handler here; their commands come only from cmdConfig. DB1
        // selected here is replaced by DB3 in config.
        DataBit_Group.add(jRadioButton_DB1);
        jRadioButton_DB1.setSelected(true);
        jRadioButton_DB1.setText("6");
        jMenu_DataBits.add(jRadioButton_DB1);

        DataBit_Group.add(jRadioButton_DB2);
        jRadioButton_DB2.setText("7");
        jMenu_DataBits.add(jRadioButton_DB2);

        DataBit_Group.add(jRadioButton_DB3);
        jRadioButton_DB3.setText("8");
        jMenu_DataBits.add(jRadioButton_DB3);

        jMenu_Connection.add(jMenu_DataBits);

        jMenu_StopBits.setText("Stop Bits");

        StopBits_Group.add(jRadioButton_SB1);
        jRadioButton_SB1.setSelected(true);
        jRadioButton_SB1.setText("1");
        jMenu_StopBits.add(jRadioButton_SB1);

        StopBits_Group.add(jRadioButton_SB2);
        jRadioButton_SB2.setText("1.5");
        jMenu_StopBits.add(jRadioButton_SB2);

        StopBits_Group.add(jRadioButton_SB3);
        jRadioButton_SB3.setText("2");
        jMenu_StopBits.add(jRadioButton_SB3);

        jMenu_Connection.add(jMenu_StopBits);

        jMenu_ParityBits.setText("Parity Bits");

        // No parity item is selected at start.
        ParityBits_Group.add(jRadioButton_PB1);
        jRadioButton_PB1.setText("NONE");
        jMenu_ParityBits.add(jRadioButton_PB1);

        ParityBits_Group.add(jRadioButton_PB2);
        jRadioButton_PB2.setText("EVEN");
        jMenu_ParityBits.add(jRadioButton_PB2);

        ParityBits_Group.add(jRadioButton_PB3);
        jRadioButton_PB3.setText("ODD");
        jMenu_ParityBits.add(jRadioButton_PB3);

        ParityBits_Group.add(jRadioButton_PB4);
        jRadioButton_PB4.setText("MARK");
        jMenu_ParityBits.add(jRadioButton_PB4);

        ParityBits_Group.add(jRadioButton_PB5);
        jRadioButton_PB5.setText("SPACE");
        jMenu_ParityBits.add(jRadioButton_PB5);

        jMenu_Connection.add(jMenu_ParityBits);

        jMenu_EndLine.setText("End Line");

        EndLine_Group.add(jRadioButton_EL1);
        jRadioButton_EL1.setSelected(true);
        jRadioButton_EL1.setText("NONE");
        jMenu_EndLine.add(jRadioButton_EL1);

        EndLine_Group.add(jRadioButton_EL2);
        jRadioButton_EL2.setText("NEWLINE");
        jRadioButton_EL2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jRadioButton_EL2ActionPerformed(evt);
            }
        });
        jMenu_EndLine.add(jRadioButton_EL2);

        EndLine_Group.add(jRadioButton_EL3);
        jRadioButton_EL3.setText("CR");
        jMenu_EndLine.add(jRadioButton_EL3);

        EndLine_Group.add(jRadioButton_EL4);
        jRadioButton_EL4.setText("BOTH");
        jMenu_EndLine.add(jRadioButton_EL4);

        jMenu_Connection.add(jMenu_EndLine);

        jMenuBar.add(jMenu_Connection);

        setJMenuBar(jMenuBar);

        // pack() sizes the frame from the layout, which also gives each label the width and height
        // that setImgLabel reads.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Refuses to act while disconnected, so output is never used before a port opens.
     */
    private void jLabel_LedImgMouseClicked(MouseEvent evt) {
        if (!isConnected()) {
            return;
        }
        // Prints the state from before the toggle.
        System.out.println(ledOn ? "Led ON" : "Led OFF");
        // The image, text and flag change first, then the new state's command is sent: LON when
        // turning on, LOFF when turning off, plus endLine.
        if (ledOn) {
            setImgLabel("/IMG/LedOFF.png", jLabel_LedImg);
            jLabel_LED.setText("LED OFF");
            ledOn = false;
        } else {
            setImgLabel("/IMG/LedON.png", jLabel_LedImg);
            jLabel_LED.setText("LED ON");
            ledOn = true;
        }
        // With the default NONE end line the device gets only the letters, e.g. "LOFF" as four
        // bytes.
        sendData(ledOn ? "LON" : "LOFF");
    }

    /**
     * The baud change comes from the shared listener added by actionsConfig, not from this handler
     * or the thirteen like it below.
     */
    private void jRadioButton_BR1ActionPerformed(ActionEvent evt) {
// do nothing
    }

    private void jRadioButton_BR2ActionPerformed(ActionEvent evt) {
// do nothing
    }

    private void jRadioButton_BR3ActionPerformed(ActionEvent evt) {
// do nothing
    }

    private void jRadioButton_BR4ActionPerformed(ActionEvent evt) {
// do nothing
    }

    private void jRadioButton_BR5ActionPerformed(ActionEvent evt) {
// do nothing
    }

    private void jRadioButton_BR6ActionPerformed(ActionEvent evt) {
// do nothing
    }

    private void jRadioButton_BR7ActionPerformed(ActionEvent evt) {
// do nothing
    }

    private void jRadioButton_BR8ActionPerformed(ActionEvent evt) {
// do nothing
    }

    private void jRadioButton_BR9ActionPerformed(ActionEvent evt) {
// do nothing
    }

    private void jRadioButton_BR10ActionPerformed(ActionEvent evt) {
// do nothing
    }

    private void jRadioButton_BR11ActionPerformed(ActionEvent evt) {
// do nothing
    }

    private void jRadioButton_BR12ActionPerformed(ActionEvent evt) {
// do nothing
    }

    private void jRadioButton_BR13ActionPerformed(ActionEvent evt) {
// do nothing
    }

    private void jRadioButton_BR14ActionPerformed(ActionEvent evt) {
// do nothing
    }

    /**
     * Toggles the connection: when connected and open it removes the data listener, closes the
     * stream and port and resets the display; otherwise it finds the chosen port, applies the
     * stored settings, opens it and starts listening. It runs on the Swing thread, so its dialogs
     * and the 2 s wait block the window.
     */
    private void jLabel_ConnectImgMouseClicked(MouseEvent evt) {
        try {// if the port is open and connection is done
            // Both must hold to disconnect; if connected is true but the port has closed, the
            // click takes the connect branch and opens it again.
            if (connected && serialComm.isOpen()) {
// Disconnecting: stop listening and close the port
                System.out.println("DISCONNECTING FROM " + port + "...");
                // The listener is removed before the port closes so no data event runs against a
                // closed port.
                serialComm.removeDataListener();
//closing writting otput stream
                if (output != null) {
                    output.close();
                }//I close the port;
                serialComm.closePort();
                setImgLabel("/IMG/DisConnected.png", jLabel_ConnectImg);
                jLabel_Connected.setText("DISCONNECTED");
                JOptionPane.showMessageDialog(this, port + " -- Disconnected Successfully");
                // connected turns false only after a clean close; an exception before this line
                // leaves it true and goes to the catch blocks.
                connected = false;
                enableTools();
                return;
            } else {//It is DESCONECTED
                System.out.println("CONNECTING TO " + port + "...");
                JOptionPane.showMessageDialog(this, "CONNECTING TO " + port + "...");
                jLabel_Connected.setText("CONNECTING TO " + port + "...");
                // The name match ignores case and the last match wins; if none match, serialComm
                // keeps the port it already held, so the null check below fires only when no port
                // was ever found.
                for (SerialPort sp : SerialPort.getCommPorts()) {
                    if (sp.getSystemPortName().equalsIgnoreCase(port)) {
                        serialComm = sp;
                    }
                }
                if (serialComm == null) {
                    JOptionPane.showMessageDialog(this, "Please Select a COM Port", "ERROR",
                            JOptionPane.ERROR_MESSAGE);
                    enableTools();
                    return;
                }
                // Settings are applied before openPort so the port opens with them.
                serialComm.setBaudRate(baudRate);
// number of data bits
                serialComm.setNumDataBits(dataBits);
// number of stop bits
                serialComm.setNumStopBits(stopBits);
// parity mode
                serialComm.setParity(parityBits);
                serialComm.openPort();
                if (serialComm.isOpen()) {
// Wait 2 s before reading
                    Thread.sleep(2000);
// I start to read form the serial port
                    Serial_EventReading(serialComm);
//Opening the output stream of the serial line
                    output = serialComm.getOutputStream();
                    JOptionPane.showMessageDialog(this, port + " -- Connected Successfully");
                    setImgLabel("/IMG/Connected.png", jLabel_ConnectImg);
                    jLabel_Connected.setText(port + "CONNECTED");
                    // connected is set last, after output exists, so the LED guard never lets
                    // sendData run without a stream.
                    connected = true;
                    enableTools();
                } else {
                    JOptionPane.showMessageDialog(this, port + " -- Falied to Connect",
                            "ERROR", JOptionPane.ERROR_MESSAGE);
                    enableTools();
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        //this means that the serial port has not been selected
            JOptionPane.showMessageDialog(this, "Please Select a COM Port", "ERROR",
                    JOptionPane.ERROR_MESSAGE);
            enableTools();
        } catch (Exception e) {
            // This also catches InterruptedException from the sleep and IOException from closing
            // the stream, and shows the exception itself.
            JOptionPane.showMessageDialog(this, e, "ERROR", JOptionPane.ERROR_MESSAGE);
            enableTools();
        }
        // Reached after a connect attempt or a caught exception; the disconnect and no-port
        // branches return before it.
        System.out.println(connected ? "UART CONNECTED" : "UART DISCONNECTED");
    }

    /**
     * Rescans the ports; as portConfig does, this moves the selection back to the first port
     * found.
     */
    private void jMenu_PortMouseClicked(MouseEvent evt) {
        portConfig();
    }

    /**
     * The NEWLINE end line is set by the shared listener; this handler changes nothing.
     */
    private void jRadioButton_EL2ActionPerformed(ActionEvent evt) {
// do nothing
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Picks Nimbus when installed; otherwise the default look and feel stays. Errors are
        // logged and startup goes on.
        try {
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ReflectiveOperationException | UnsupportedLookAndFeelException ex) {
            logger.log(Level.SEVERE, null, ex);
        }
        /* Create and display the form */
        EventQueue.invokeLater(() -> new Main_Screen().setVisible(true));
    }
}
