/*
 * Runs a two-stage capture form for a fiscal credit payment, then exports what was captured. In
 * the first stage the user types and confirms an RFC, or it arrives through the tarjeta tributaria
 * field. setRFC validates it, unlocks the second stage and chooses the key row. In the second
 * stage, setValues copies the field text into the value objects, checks the amount and, once the
 * user confirms, sets VALUES_OK. The flags TARJETA_TRIBUTARIA_OK, RFC_OK and VALUES_OK drive every
 * export method, and each export returns "*" until VALUES_OK is true. reset starts over by running
 * init again.
 */
package creditos;

import java.applet.Applet;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import sat.ApellidoMaterno;
import sat.ApellidoPaterno;
import sat.ExceptionSAT;
import sat.Nombre;
import sat.RFC;
import sat.ToolkitSAT;
import sat.TotalEfectivamentePagado;
import sat.awt.ButtonSAT;
import sat.awt.ComboBoxSAT;
import sat.awt.LabelSAT;
import sat.awt.OptionPaneSAT;
import sat.awt.PanelSAT;
import sat.awt.TextFieldAmountSAT;
import sat.awt.TextFieldSAT;
import sat.awt.TextFieldTarjetaTributariaSAT;
import sat.awt.TextFieldUpperCaseSAT;

/**
 * Applet that listens to its own buttons and to key releases on two text fields. All state lives
 * in the fields below, and init rebuilds that state.
 */
public class CreditosVenAWT extends Applet implements ActionListener, KeyListener {
    /**
     * True once an RFC has been read through the tarjeta tributaria field. From then on, the
     * single card-name field replaces the paterno, materno and nombre fields in layout, validation
     * and every export string.
     */
    private boolean TARJETA_TRIBUTARIA_OK;
    /**
     * Gate for all public export methods. It becomes true only after setValues succeeds and the
     * user answers yes to the final confirmation, and init sets it back to false.
     */
    private boolean VALUES_OK;
    /**
     * Starts true. It turns false only when both RFC fields are empty and the user confirms there
     * is no RFC. While false, the RFC is never stored and the rfc= pair is left out of the
     * pipe-separated exports.
     */
    private boolean RFC_OK;
    /**
     * Row of keys chosen in setRFC from ToolkitCreditos.CLAVES_INFORMATICAS[1]. Position 6 holds
     * the key for the entered charge and position 26 the key for the amount to pay, and the other
     * positions are read by getXMLValue.
     */
    private String[] KEYS_IMPUESTO_SELECCIONADO;
    /**
     * Built in setValues as a parallel array of the same length as the key row. Within this class
     * only positions 6 and 26 are ever filled, and every other position stays null.
     */
    private String[] VALUES_IMPUESTO_SELECCIONADO;
    /**
     * Whole-number amount parsed from the charge field on each key release there, and reused by
     * setValues for position 26.
     */
    private long
            CantidadPagar;
    private RFC
            rfc,
            confirmar_rfc;
    private ApellidoPaterno
            paterno;
    private ApellidoMaterno
            materno;
    private Nombre
            nombre,
            nombre_tarjeta_tributaria;
    private TotalEfectivamentePagado
            total_efectivamente_pagado;
    private NumeroCredito
            numero_credito;
    private TextFieldTarjetaTributariaSAT
            TextFieldRFC;
    private TextFieldUpperCaseSAT
            TextFieldConfirmarRFC,
            TextFieldPaterno,
            TextFieldMaterno,
            TextFieldNombre,
            TextFieldNombreTarjetaTributaria;
    private ButtonSAT
            ButtonContinuar,
            ButtonConfirmarDatos,
            ButtonBorrarTodo;
    private ComboBoxSAT
            ComboBoxTipoImpuesto,
            ComboBoxImpuesto;
    private TextFieldSAT
            TextFieldNumeroCredito;
    private TextFieldAmountSAT
            TextFieldCargo,
            TextFieldCantidadPagar;
    private PanelSAT
            Panel01,
            Panel02,
            Panel03,
            Panel04,
            Panel05,
            Panel06,
            Panel07,
            Panel08,
            Panel09,
            Panel10,
            Panel11,
            PanelPrincipal;

    /**
     * Builds every model object and widget from scratch, so it serves both as the applet start and
     * as the body of reset. Only the RFC fields and the Continuar button start enabled, and every
     * second-stage control waits for setRFC to enable it.
     */
    public void init() {
        TARJETA_TRIBUTARIA_OK = false;
        VALUES_OK = false;
        // RFC_OK must start true, because setRFC only ever switches it off. Without this line, a
        // reset after a "no RFC" answer would keep omitting the RFC.
        RFC_OK = true;
        VALUES_IMPUESTO_SELECCIONADO = null;
        KEYS_IMPUESTO_SELECCIONADO = null;
        CantidadPagar = 0;
        rfc = new RFC();
        // Thirteen characters is the shortest RFC accepted here, which matches setRFC rejecting a
        // 12-character entry.
        rfc.setMinSize(13);
        confirmar_rfc = new RFC();
        confirmar_rfc.setMinSize(13);
        paterno = new ApellidoPaterno();
        materno = new ApellidoMaterno();
        nombre = new Nombre();
        nombre_tarjeta_tributaria = new Nombre();
        nombre_tarjeta_tributaria.setDescription("Nombre en Tarjeta Tributaria");
        // The card-name value gets its own key and description, so exports tell it apart from the
        // separate paterno, materno and nombre parts.
        nombre_tarjeta_tributaria.setKey("10007");
        nombre_tarjeta_tributaria.setMaxSize(43);
        total_efectivamente_pagado = new TotalEfectivamentePagado();
        numero_credito = new NumeroCredito();
        TextFieldRFC = new TextFieldTarjetaTributariaSAT();
        // The key listener on this field is what lets card data fill the form: keyReleased reads
        // the RFC and name out of it.
        TextFieldRFC.addKeyListener(this);
        TextFieldRFC.setEnabled(true);
        // The confirmation field borrows the RFC's allowed characters and a 13-character limit.
        // This lets a typed confirmation match the first field exactly.
        TextFieldConfirmarRFC = new TextFieldUpperCaseSAT(rfc.getCharValues(), 13);
        TextFieldConfirmarRFC.setEnabled(true);
        ButtonContinuar = new ButtonSAT("Continuar");
        ButtonContinuar.addActionListener(this);
        TextFieldPaterno = new TextFieldUpperCaseSAT(paterno.getCharValues(), paterno.getMaxSize());
        TextFieldPaterno.setEnabled(false);
        TextFieldMaterno = new TextFieldUpperCaseSAT(materno.getCharValues(), materno.getMaxSize());
        TextFieldMaterno.setEnabled(false);
        TextFieldNombre = new TextFieldUpperCaseSAT(nombre.getCharValues(), nombre.getMaxSize());
        TextFieldNombre.setEnabled(false);
        TextFieldNombreTarjetaTributaria =
                new TextFieldUpperCaseSAT(nombre_tarjeta_tributaria.getCharValues(), nombre_tarjeta_tributaria.getMaxSize());
        TextFieldNombreTarjetaTributaria.setEnabled(false);
        ComboBoxTipoImpuesto = new ComboBoxSAT(ToolkitCreditos.ITEMS_TIPO_IMPUESTO);
        ComboBoxTipoImpuesto.setEnabled(false);
        ComboBoxImpuesto = new ComboBoxSAT();
        // The concept combo holds a single entry, the first item of the key row. The printed and
        // XML outputs later use its selected text as the concept.
        ComboBoxImpuesto.addItem(ToolkitCreditos.CLAVES_INFORMATICAS[1][0]);
        ComboBoxImpuesto.setEnabled(false);
        TextFieldNumeroCredito = new TextFieldSAT(ToolkitSAT.NUMERIC, 14);
        TextFieldNumeroCredito.setEnabled(false);
        TextFieldCargo = new TextFieldAmountSAT(14);
        // Each key release in the charge field recomputes the amount to pay through keyReleased.
        TextFieldCargo.addKeyListener(this);
        TextFieldCargo.setEnabled(false);
        TextFieldCantidadPagar = new TextFieldAmountSAT(20);
        TextFieldCantidadPagar.setEnabled(false);
        ButtonConfirmarDatos = new ButtonSAT("Confirmar datos");
        ButtonConfirmarDatos.addActionListener(this);
        ButtonConfirmarDatos.setEnabled(false);
        ButtonBorrarTodo = new ButtonSAT("Borrar todo");
        ButtonBorrarTodo.addActionListener(this);
        ButtonBorrarTodo.setEnabled(false);
        // Each value object is tied to its input field. An ExceptionSAT raised by a setValue call
        // can then name the field to focus, which actionPerformed uses.
        rfc.setSource(TextFieldRFC);
        confirmar_rfc.setSource(TextFieldConfirmarRFC);
        paterno.setSource(TextFieldPaterno);
        materno.setSource(TextFieldMaterno);
        nombre.setSource(TextFieldNombre);
        nombre_tarjeta_tributaria.setSource(TextFieldNombreTarjetaTributaria);
        total_efectivamente_pagado.setSource(TextFieldCargo);
        numero_credito.setSource(TextFieldNumeroCredito);
        Panel01 = new PanelSAT();
        Panel01.addComponent(new LabelSAT("RFC:"),
                0, 0, 1, 1, 0, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        Panel01.addComponent(TextFieldRFC,
                1, 0, 1, 1, 1, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        Panel01.addComponent(new LabelSAT("Confirmar RFC:"),
                2, 0, 1, 1, 0, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        Panel01.addComponent(TextFieldConfirmarRFC,
                3, 0, 1, 1, 1, 1, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        Panel01.addComponent(ButtonContinuar,
                4, 0, 1, 1, 0, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        Panel02 = new PanelSAT();
        Panel02.addComponent(new LabelSAT("Apellido Paterno:"),
                0, 0, 1, 1, 0, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        Panel02.addComponent(TextFieldPaterno,
                1, 0, 1, 1, 1, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        Panel02.addComponent(new LabelSAT("Apellido Materno:"),
                0, 1, 1, 1, 0, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        Panel02.addComponent(TextFieldMaterno,
                1, 1, 1, 1, 1, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        Panel02.addComponent(new LabelSAT("Nombre:"),
                0, 2, 1, 1, 0, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        Panel02.addComponent(TextFieldNombre,
                1, 2, 1, 1, 1, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        Panel03 = new PanelSAT();
        Panel03.addComponent(new LabelSAT("Nombre:"),
                0, 0, 1, 1, 0, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        Panel03.addComponent(TextFieldNombreTarjetaTributaria,
                1, 0, 1, 1, 1, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        Panel04 = new PanelSAT();
        Panel04.addComponent(new LabelSAT("Concepto:"),
                0, 0, 1, 1, 0, 0, 0, 0,
                GridBagConstraints.EAST, GridBagConstraints.NONE);
        Panel04.addComponent(ComboBoxTipoImpuesto,
                0, 1, 1, 1, 1, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        Panel04.addComponent(ComboBoxImpuesto,
                0, 2, 1, 1, 1, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        Panel05 = new PanelSAT();
        Panel05.addComponent(new LabelSAT("Número de crédito:"),
                0, 0, 1, 1, 0, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        Panel05.addComponent(TextFieldNumeroCredito,
                1, 0, 1, 1, 1, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        Panel05.addComponent(new LabelSAT("Importe:"),
                0, 1, 1, 1, 0, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        Panel05.addComponent(TextFieldCargo,
                1, 1, 1, 1, 1, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        Panel05.addComponent(new LabelSAT("Cantidad a pagar:"),
                0, 2, 1, 1, 0, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        Panel05.addComponent(TextFieldCantidadPagar,
                1, 2, 1, 1, 1, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL);
        Panel06 = new PanelSAT();
        Panel06.addComponent(ButtonConfirmarDatos,
                0, 0, 1, 1, 0, 0, 0, 0,
                GridBagConstraints.EAST, GridBagConstraints.NONE);
        Panel06.addComponent(ButtonBorrarTodo,
                1, 0, 1, 1, 0, 0, 0, 0,
                GridBagConstraints.EAST, GridBagConstraints.NONE);
        // The main panel places the RFC row, the names block and the concept block in the first
        // column, and the amounts and buttons beside them. setRFC later swaps Panel02 for Panel03
        // at the same cell.
        PanelPrincipal = new PanelSAT();
        PanelPrincipal.addComponent(new LabelSAT("Ver. 2.1.0  20040518  [Creditos-V]"),
                0, 0, 2, 1, 0, 0, 0, 0,
                GridBagConstraints.EAST, GridBagConstraints.NONE);
        PanelPrincipal.addComponent(Panel01,
                0, 1, 1, 1, 1, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH);
        PanelPrincipal.addComponent(Panel02,
                0, 2, 1, 1, 1, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH);
        PanelPrincipal.addComponent(Panel04,
                0, 3, 1, 1, 1, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH);
        PanelPrincipal.addComponent(Panel05,
                1, 2, 1, 1, 0.5, 0, 0, 0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH);
        PanelPrincipal.addComponent(Panel06,
                1, 3, 1, 1, 0, 0, 0, 0,
                GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE);
        // Clearing the applet first keeps a reset from stacking a second main panel on top of the
        // old one, since init runs again.
        removeAll();
        // A 1x1 grid makes the single main panel fill the whole applet area.
        setLayout(new GridLayout(1, 1));
        add(PanelPrincipal);
        TextFieldRFC.requestFocus();
    }

    /**
     * The three source checks are independent ifs, and one event matches at most one button. A
     * validation failure from setValues shows its message, then moves focus to the field the
     * exception names, if it names one.
     */
    public void actionPerformed(ActionEvent event) {
        if (event.getSource().equals(ButtonContinuar)) setRFC();
        if (event.getSource().equals(ButtonConfirmarDatos)) {
            try {
                setValues();
            } catch (ExceptionSAT ex) {
                OptionPaneSAT.showMessageDialog(
                        getParent(),
                        ex.getMessage(),
                        "Validación de datos");
                if (ex.getSource() != null) {
                    ex.getSource().requestFocus();
                }
            }
        }
        if (event.getSource().equals(ButtonBorrarTodo)) {
            // Everything is wiped only when the user answers yes, and a no leaves the form
            // untouched.
            if (OptionPaneSAT.showConfirmDialog(
                    getParent(),
                    "¿Está seguro de borrar todos los datos?",
                    "Borrar datos capturados")) {
                reset();
            }
        }
    }

    /**
     * Builds the key=value| string for the amount and credit data, with fixed keys sent empty. The
     * result ends with one more bar, so it closes with "||". Commas are stripped from amounts, so
     * a charge typed as 1,250 is sent as 1250.
     */
    public String appEnviaCadOriginal() {
        String cadena = "";
        if (VALUES_OK) {
            if (RFC_OK) {
                cadena = cadena + rfc.getKey() + "=" + rfc.getValue() + "|";
            }
            cadena = cadena + total_efectivamente_pagado.getKey() + "=" + total_efectivamente_pagado.getValue() + "|";
            cadena = cadena + "20001=|" + "20002=|";
            cadena = cadena + "40002=|" + "40003=|";
            // Reads the charge and amount straight from the text fields rather than from the
            // stored values. The fields are disabled after confirmation, so they still match what
            // was confirmed.
            cadena = cadena + KEYS_IMPUESTO_SELECCIONADO[6] + "=" + ToolkitSAT.removeSpecifiedCharacter(TextFieldCargo.getText(), ',') + "|";
            cadena = cadena + KEYS_IMPUESTO_SELECCIONADO[26] + "=" + ToolkitSAT.removeSpecifiedCharacter(TextFieldCantidadPagar.getText(), ',') + "|";
            cadena = cadena + numero_credito.getKey() + "=" + numero_credito.getValue() + "|";
            cadena = cadena + "30003=|30004=|";
            return cadena + "|";
        }
        return "*";
    }

    /**
     * Same pair format as appEnviaCadOriginal, but carrying identification. It sends either
     * paterno, optional materno and nombre, or the single card name, depending on
     * TARJETA_TRIBUTARIA_OK, and closes with "EOF|".
     */
    public String appEnviaDatos() {
        String cadena = "";
        if (VALUES_OK) {
            if (RFC_OK) {
                cadena = cadena + rfc.getKey() + "=" + rfc.getValue() + "|";
            }
            if (!TARJETA_TRIBUTARIA_OK) {
                cadena = cadena + paterno.getKey() + "=" + paterno.getValue() + "|";
                // The materno pair is sent only when its field has text, which mirrors setValues
                // skipping materno when the field is empty.
                if (TextFieldMaterno.getText().length() > 0) {
                    cadena = cadena + materno.getKey() + "=" + materno.getValue() + "|";
                }
                cadena = cadena + nombre.getKey() + "=" + nombre.getValue() + "|";
            } else {
                cadena = cadena + nombre_tarjeta_tributaria.getKey() + "=" + nombre_tarjeta_tributaria.getValue() + "|";
            }
            cadena = cadena + total_efectivamente_pagado.getKey() + "=" + total_efectivamente_pagado.getValue() + "|";
            cadena = cadena + numero_credito.getKey() + "=" + numero_credito.getValue() + "|";
            cadena = cadena + KEYS_IMPUESTO_SELECCIONADO[6] + "=" + ToolkitSAT.removeSpecifiedCharacter(TextFieldCargo.getText(), ',') + "|";
            cadena = cadena + KEYS_IMPUESTO_SELECCIONADO[26] + "=" + ToolkitSAT.removeSpecifiedCharacter(TextFieldCantidadPagar.getText(), ',') + "|";
            cadena = cadena + "EOF|";
            return cadena;
        }
        return "*";
    }

    /**
     * Builds the printable version as description:value| pairs in the same order as appEnviaDatos.
     * It uses the print form of each value and adds the selected concept text as a bare entry.
     */
    public String appEnviaImpresion() {
        String cadena = "";
        if (VALUES_OK) {
            if (RFC_OK) {
                cadena = cadena + rfc.getDescription() + ":" + rfc.getPrintValue() + "|";
            }
            if (!TARJETA_TRIBUTARIA_OK) {
                cadena = cadena + paterno.getDescription() + ":" + paterno.getPrintValue() + "|";
                if (TextFieldMaterno.getText().length() > 0) {
                    cadena = cadena + materno.getDescription() + ":" + materno.getPrintValue() + "|";
                }
                cadena = cadena + nombre.getDescription() + ":" + nombre.getPrintValue() + "|";
            } else {
                cadena = cadena + nombre_tarjeta_tributaria.getDescription() + ":" + nombre_tarjeta_tributaria.getPrintValue() + "|";
            }
            // The stored total is run through the amount formatter again, so the printout shows it
            // formatted.
            cadena = cadena + total_efectivamente_pagado.getDescription() + ":" + ToolkitSAT.getAmountFormat(total_efectivamente_pagado.getValue()) + "|";
            cadena = cadena + ComboBoxImpuesto.getSelectedItem() + "|";
            cadena = cadena + numero_credito.getDescription() + ":" + numero_credito.getPrintValue() + "|";
            // Labels for the charge and the amount come from the description row,
            // CLAVES_INFORMATICAS[0], at the same indices 6 and 26 used for the keys.
            cadena = cadena + ToolkitCreditos.CLAVES_INFORMATICAS[0][6] + ":" + TextFieldCargo.getText() + "|";
            cadena = cadena + ToolkitCreditos.CLAVES_INFORMATICAS[0][26] + ":" + TextFieldCantidadPagar.getText() + "|";
            return cadena + "EOF|";
        }
        return "*";
    }

    /**
     * Returns the stored RFC only after the final confirmation, otherwise "*".
     */
    public String getRFC() {
        if (VALUES_OK) {
            return rfc.getValue();
        }
        return "*";
    }

    /**
     * Builds the XML document: the identification values first, then one CONCEPTO element for the
     * selected concept and one for each non-null slot of VALUES_IMPUESTO_SELECCIONADO. The slots
     * are visited in a set order: 20, then 5 to 18, then 21, then 19, then 22 to 26.
     */
    public String getXMLValue() {
        String cadXml = "";
        if (VALUES_OK) {
            cadXml = "<?xml version=\"1.0\" ?>";
            cadXml = cadXml + "<CREDITOS><IDENTIFICACION>";
            // All identification values are written whether or not the card path was used. Each
            // value object decides what its own XML holds.
            cadXml = cadXml + rfc.getXMLValue();
            cadXml = cadXml + paterno.getXMLValue();
            cadXml = cadXml + materno.getXMLValue();
            cadXml = cadXml + nombre.getXMLValue();
            cadXml = cadXml + nombre_tarjeta_tributaria.getXMLValue();
            cadXml = cadXml + total_efectivamente_pagado.getXMLValue();
            cadXml = cadXml + "</IDENTIFICACION><CONCEPTOS>";
            cadXml = cadXml + "<CONCEPTO><CLAVE>" + KEYS_IMPUESTO_SELECCIONADO[1] + "</CLAVE>" + "<DESCRIPCION></DESCRIPCION>" + "<VALOR></VALOR>" + "<VALORIMPRESION>" + ToolkitSAT.getXMLFormat(ComboBoxImpuesto.getSelectedItem()) + "</VALORIMPRESION>" + "</CONCEPTO>";
            // Slot 20 is read as a yyyyMMdd date and shown as dd/MM/yyyy. For example, 20240131
            // would print as 31/01/2024.
            if (VALUES_IMPUESTO_SELECCIONADO[20] != null) {
                cadXml = cadXml + "<CONCEPTO><CLAVE>" + KEYS_IMPUESTO_SELECCIONADO[20] + "</CLAVE>" +
                        "<DESCRIPCION>" + ToolkitSAT.getXMLFormat(ToolkitCreditos.CLAVES_INFORMATICAS[0][20]) + "</DESCRIPCION>" +
                        "<VALOR>" + VALUES_IMPUESTO_SELECCIONADO[20] + "</VALOR>" +
                        "<VALORIMPRESION>" + ToolkitSAT.getXMLFormat(ToolkitSAT.getStringDateFormat(ToolkitSAT.getStringDate(ToolkitSAT.getCalendar(VALUES_IMPUESTO_SELECCIONADO[20], "yyyyMMdd"), "dd/MM/yyyy"), "dd/MM/yyyy")) + "</VALORIMPRESION></CONCEPTO>";
            }
            // The amount slots print as "$", the formatted amount, then ".00". With the current
            // setValues, only slot 6 in this range is ever non-null.
            for (int i = 5; i <= 18; i++) {
                if (VALUES_IMPUESTO_SELECCIONADO[i] != null) {
                    cadXml = cadXml + "<CONCEPTO><CLAVE>" + KEYS_IMPUESTO_SELECCIONADO[i] + "</CLAVE>" +
                            "<DESCRIPCION>" + ToolkitSAT.getXMLFormat(ToolkitCreditos.CLAVES_INFORMATICAS[0][i]) + "</DESCRIPCION>" +
                            "<VALOR>" + VALUES_IMPUESTO_SELECCIONADO[i] + "</VALOR>" +
                            "<VALORIMPRESION>" + ToolkitSAT.getXMLFormat("$" + ToolkitSAT.getAmountFormat(VALUES_IMPUESTO_SELECCIONADO[i]) + ".00") + "</VALORIMPRESION></CONCEPTO>";
                }
            }
            if (VALUES_IMPUESTO_SELECCIONADO[21] != null) {
                cadXml = cadXml + "<CONCEPTO><CLAVE>" + KEYS_IMPUESTO_SELECCIONADO[21] + "</CLAVE>" +
                        "<DESCRIPCION>" + ToolkitSAT.getXMLFormat(ToolkitCreditos.CLAVES_INFORMATICAS[0][21]) + "</DESCRIPCION>" +
                        "<VALOR>" + VALUES_IMPUESTO_SELECCIONADO[21] + "</VALOR>" +
                        "<VALORIMPRESION>" + ToolkitSAT.getXMLFormat("$" + ToolkitSAT.getAmountFormat(VALUES_IMPUESTO_SELECCIONADO[21]) + ".00") + "</VALORIMPRESION></CONCEPTO>";
            }
            if (VALUES_IMPUESTO_SELECCIONADO[19] != null) {
                cadXml = cadXml + "<CONCEPTO><CLAVE>" + KEYS_IMPUESTO_SELECCIONADO[19] + "</CLAVE>" +
                        "<DESCRIPCION>" + ToolkitSAT.getXMLFormat(ToolkitCreditos.CLAVES_INFORMATICAS[0][19]) + "</DESCRIPCION>" +
                        "<VALOR>" + VALUES_IMPUESTO_SELECCIONADO[19] + "</VALOR>" +
                        "<VALORIMPRESION>" + ToolkitSAT.getXMLFormat("$" + ToolkitSAT.getAmountFormat(VALUES_IMPUESTO_SELECCIONADO[19]) + ".00") + "</VALORIMPRESION></CONCEPTO>";
            }
            // Slot 26, the amount to pay, is produced here whenever setValues ran, because
            // setValues always fills it.
            for (int i = 22; i <= 26; i++) {
                if (VALUES_IMPUESTO_SELECCIONADO[i] != null) {
                    cadXml = cadXml + "<CONCEPTO><CLAVE>" + KEYS_IMPUESTO_SELECCIONADO[i] + "</CLAVE>" +
                            "<DESCRIPCION>" + ToolkitSAT.getXMLFormat(ToolkitCreditos.CLAVES_INFORMATICAS[0][i]) + "</DESCRIPCION>" +
                            "<VALOR>" + VALUES_IMPUESTO_SELECCIONADO[i] + "</VALOR>" +
                            "<VALORIMPRESION>" + ToolkitSAT.getXMLFormat("$" + ToolkitSAT.getAmountFormat(VALUES_IMPUESTO_SELECCIONADO[i]) + ".00") + "</VALORIMPRESION></CONCEPTO>";
                }
            }
            // The credit number closes the concept list, after every amount element.
            cadXml = cadXml + numero_credito.getXMLValue();
            cadXml = cadXml + "</CONCEPTOS></CREDITOS>";
            return cadXml;
        }
        return "*";
    }

    public void keyPressed(KeyEvent event) {
    }

    /**
     * Card data is accepted only when the card field yields a non-empty RFC. With no name, the
     * card-name field is enabled for the user to type in. With a name, that field is filled in. In
     * both cases the RFC is copied into the confirmation field so that setRFC's equality check
     * passes.
     */
    public void keyReleased(KeyEvent event) {
        if (event.getSource().equals(TextFieldRFC)) {
            // Datos leídos de la tarjeta tributaria
            String rfc = TextFieldRFC.getRFC();
            String nombre = TextFieldRFC.getNombre();
            if (rfc.length() != 0 && nombre.length() == 0) {
                TextFieldRFC.setText(rfc);
                TextFieldConfirmarRFC.setText(rfc);
                TextFieldNombreTarjetaTributaria.setEnabled(true);
                TextFieldRFC.setCaretPosition(0);
                // Locking the field stops further typing from changing an RFC that came from the
                // card.
                TextFieldRFC.setEditable(false);
                TARJETA_TRIBUTARIA_OK = true;
                // setRFC runs only after TARJETA_TRIBUTARIA_OK is set, because it uses that flag
                // to choose the card layout.
                setRFC();
                ComboBoxTipoImpuesto.requestFocus();
            }
            if (rfc.length() != 0 && nombre.length() != 0) {
                TextFieldRFC.setText(rfc);
                TextFieldConfirmarRFC.setText(rfc);
                TextFieldNombreTarjetaTributaria.setText(nombre);
                TextFieldRFC.setCaretPosition(0);
                TextFieldRFC.setEditable(false);
                TARJETA_TRIBUTARIA_OK = true;
                setRFC();
                ComboBoxTipoImpuesto.requestFocus();
            }
        }
        // Keeps the amount-to-pay field in step with the charge on every key release.
        if (event.getSource().equals(TextFieldCargo)) {
            setCantidadesCalculadas();
        }
    }

    public void keyTyped(KeyEvent event) {
    }

    /**
     * Re-runs init to rebuild all state and widgets, then validate lays out the new panel tree.
     */
    public void reset() {
        init();
        validate();
    }

    /**
     * Parses the charge text with commas removed, stores it in CantidadPagar and writes it back
     * formatted into the amount-to-pay field. For example, "1,250" becomes 1250 before formatting.
     */
    private void setCantidadesCalculadas() {
        CantidadPagar = 0;
        CantidadPagar = ToolkitSAT.getLongValue(ToolkitSAT.removeSpecifiedCharacter(TextFieldCargo.getText(), ','));
        TextFieldCantidadPagar.setText(ToolkitSAT.getAmountFormat(CantidadPagar + ""));
    }

    /**
     * First-stage check behind the Continuar button and card input. It returns early, with the
     * form unchanged, when the RFC is 12 characters long or when the two RFC entries differ. If
     * rfc.setValue throws, both RFC fields are cleared.
     */
    private void setRFC() {
        try {
            // A 12-character RFC is rejected outright, with the message that only Personas Físicas
            // are allowed.
            if (TextFieldRFC.getText().length() == 12) {
                OptionPaneSAT.showMessageDialog(
                        getParent(),
                        "Solo se permiten Personas Físicas.",
                        "Validación de datos");
                TextFieldRFC.requestFocus();
                return;
            }
            // The no-RFC question appears only when both fields are empty. Declining it leaves
            // RFC_OK true, so the empty text still goes to rfc.setValue.
            if (TextFieldRFC.getText().length() == 0 &&
                    TextFieldConfirmarRFC.getText().length() == 0) {
                if (OptionPaneSAT.showConfirmDialog(
                        getParent(),
                        "¿Confirma que no existe RFC para el crédito fiscal?",
                        "Validación de datos")) {
                    RFC_OK = false;
                }
            }
            if (RFC_OK) {
                // Storing the value before the equality check means format errors from setValue
                // are reported before a mismatch is.
                rfc.setValue(TextFieldRFC.getText());
            }
            if (!TextFieldRFC.getText().equals(TextFieldConfirmarRFC.getText())) {
                OptionPaneSAT.showMessageDialog(
                        getParent(),
                        "Debe confirmar correctamente su RFC",
                        "Validación de datos");
                TextFieldConfirmarRFC.requestFocus();
                return;
            }
            TextFieldRFC.setEnabled(false);
            TextFieldConfirmarRFC.setEnabled(false);
            ButtonContinuar.setEnabled(false);
            if (!TARJETA_TRIBUTARIA_OK) {
                TextFieldPaterno.setEnabled(true);
                TextFieldMaterno.setEnabled(true);
                TextFieldNombre.setEnabled(true);
                TextFieldNombreTarjetaTributaria.setEnabled(false);
            } else if (TARJETA_TRIBUTARIA_OK) {
                PanelPrincipal.remove(Panel02);
                PanelPrincipal.addComponent(Panel03,
                        0, 2, 1, 1, 0, 0, 0, 0,
                        GridBagConstraints.CENTER, GridBagConstraints.BOTH);
                TextFieldPaterno.setEnabled(false);
                TextFieldMaterno.setEnabled(false);
                TextFieldNombre.setEnabled(false);
                validate();
                repaint();
            }
            ComboBoxTipoImpuesto.setEnabled(true);
            ComboBoxImpuesto.setEnabled(true);
            TextFieldNumeroCredito.setEnabled(true);
            TextFieldCargo.setEnabled(true);
            ButtonBorrarTodo.setEnabled(true);
            ButtonConfirmarDatos.setEnabled(true);
            // The key row must be set here. setValues sizes its value array from it, and the
            // Confirmar datos button that triggers setValues is enabled only a few lines above.
            KEYS_IMPUESTO_SELECCIONADO = ToolkitCreditos.CLAVES_INFORMATICAS[1];
            if (!TARJETA_TRIBUTARIA_OK) {
                TextFieldPaterno.requestFocus();
            } else {
                TextFieldNombreTarjetaTributaria.requestFocus();
            }
        } catch (ExceptionSAT ex) {
            TextFieldRFC.setText("");
            TextFieldConfirmarRFC.setText("");
            OptionPaneSAT.showMessageDialog(
                    getParent(),
                    ex.getMessage(),
                    "Validación de datos");
            TextFieldRFC.requestFocus();
        }
    }

    /**
     * Copies each field into its value object. Any setValue may throw ExceptionSAT naming its
     * field, and the throw stops the method before VALUES_OK changes. The whole method can be
     * retried: each attempt rebuilds the value array from the current field text.
     */
    private void setValues() throws ExceptionSAT {
        if (RFC_OK) {
            rfc.setValue(TextFieldRFC.getText());
        }
        if (!TARJETA_TRIBUTARIA_OK) {
            paterno.setValue(TextFieldPaterno.getText());
            // A materno set by an earlier attempt must not stay once its field is emptied.
            materno.reset();
            if (TextFieldMaterno.getText().length() > 0) {
                materno.setValue(TextFieldMaterno.getText());
            }
            nombre.setValue(TextFieldNombre.getText());
        } else {
            // In card mode only the card name is validated. The paterno, materno and nombre values
            // are left as they are.
            nombre_tarjeta_tributaria.setValue(TextFieldNombreTarjetaTributaria.getText());
        }
        numero_credito.setValue(TextFieldNumeroCredito.getText());
        // No se permite guardar si el impuesto a cargo es menor o igual a cero.
        if (ToolkitSAT.getLongValue(ToolkitSAT.removeSpecifiedCharacter(
                TextFieldCantidadPagar.getText(), ',')) <= 0) {
            throw new ExceptionSAT(
                    "El impuesto a cargo debe ser mayor a cero.",
                    TextFieldCargo);
        } else {
            total_efectivamente_pagado.setValue(ToolkitSAT.removeSpecifiedCharacter(
                    TextFieldCantidadPagar.getText(), ','));
            VALUES_IMPUESTO_SELECCIONADO =
                    new String[KEYS_IMPUESTO_SELECCIONADO.length];
            // Slot 6 is filled only when a charge was typed. An empty charge could not get this
            // far anyway, because its amount would be zero.
            if (TextFieldCargo.getText().length() > 0) {
                VALUES_IMPUESTO_SELECCIONADO[6] =
                        ToolkitSAT.removeSpecifiedCharacter(TextFieldCargo.getText(), ',');
            }
            // Slot 26 takes CantidadPagar, the value from the last key release in the charge
            // field, rather than parsing the display again.
            VALUES_IMPUESTO_SELECCIONADO[26] = CantidadPagar + "";
        }
        // Answering no leaves every field editable and VALUES_OK false, so the user can correct
        // the data and confirm again.
        if (OptionPaneSAT.showConfirmDialog(
                getParent(),
                "¿Los datos capturados son correctos?",
                "Validación de datos")) {
            TextFieldPaterno.setEnabled(false);
            TextFieldMaterno.setEnabled(false);
            TextFieldNombre.setEnabled(false);
            TextFieldNombreTarjetaTributaria.setEnabled(false);
            ComboBoxTipoImpuesto.setEnabled(false);
            ComboBoxImpuesto.setEnabled(false);
            TextFieldNumeroCredito.setEnabled(false);
            TextFieldCargo.setEnabled(false);
            ButtonConfirmarDatos.setEnabled(false);
            // The form is locked once confirmed. The fields can no longer change, which keeps the
            // exports that read field text consistent, until reset reopens them.
            VALUES_OK = true;
        }
    }
}
